/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android.model;

/**
 * Keeps only the card number for the stub's last-four lookup, dropping the billing details, expiry
 * and CVC that the Stripe SDK's params carry.
 */
public class PaymentMethodCreateParams {

    final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card);
    }

    public static class Card {

        final String number;

        private Card(String number) {
            this.number = number;
        }

        public static class Builder {

            private String number;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Builder setExpiryMonth(Integer expiryMonth) {
                return this;
            }

            public Builder setExpiryYear(Integer expiryYear) {
                return this;
            }

            public Builder setCvc(String cvc) {
                return this;
            }

            public Card build() {
                return new Card(number);
            }
        }
    }
}
