/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android.model;

public class PaymentMethod {

    public static class BillingDetails {

        public static class Builder {

            /**
             * Ignores the name, unlike Stripe.
             */
            public Builder setName(String name) {
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails();
            }
        }
    }
}
