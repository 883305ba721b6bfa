/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android.model;

public class ConfirmSetupIntentParams {

    private final PaymentMethodCreateParams paymentMethodCreateParams;

    private ConfirmSetupIntentParams(PaymentMethodCreateParams paymentMethodCreateParams) {
        this.paymentMethodCreateParams = paymentMethodCreateParams;
    }

    public static ConfirmSetupIntentParams create(PaymentMethodCreateParams paymentMethodCreateParams,
                                                  String clientSecret) {
        // clientSecret is dropped here, unlike Stripe, which keeps it.
        return new ConfirmSetupIntentParams(paymentMethodCreateParams);
    }

    public String getCardLast4() {
        String number = paymentMethodCreateParams.card.number;
        return number.substring(Math.max(0, number.length() - 4));
    }
}
