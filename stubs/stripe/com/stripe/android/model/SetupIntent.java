/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android.model;

/**
 * Returns a status, payment-method id and optional error message that are fixed when constructed,
 * rather than coming from Stripe's servers.
 */
public class SetupIntent implements StripeIntent {

    private final Status status;
    private final String paymentMethodId;
    private final Error lastSetupError;

    public SetupIntent(Status status, String paymentMethodId, String errorMessage) {
        this.status = status;
        this.paymentMethodId = paymentMethodId;
        this.lastSetupError = errorMessage == null ? null : new Error(errorMessage);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public Error getLastSetupError() {
        return lastSetupError;
    }

    public static class Error {

        private final String message;

        Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
