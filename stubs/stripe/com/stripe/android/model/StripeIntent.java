/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android.model;

public interface StripeIntent {

    Status getStatus();

    enum Status {
        /**
         * Stripe has more statuses.
         */
        RequiresPaymentMethod, Succeeded
    }
}
