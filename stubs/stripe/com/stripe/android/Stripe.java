/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here. It answers
 * unpaid: a confirmed SetupIntent comes back to the fragment's onActivityResult with status
 * RequiresPaymentMethod and a decline message. Only a test's own call to approveNextSetupIntent()
 * makes the next one Succeeded, with a payment method id derived from the card.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {

    private static final int SETUP_REQUEST_CODE = 50001;
    private static boolean approveNext;

    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || publishableKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid Publishable Key");
        }
    }

    /**
     * For tests only: the next confirmSetupIntent succeeds.
     */
    public static void approveNextSetupIntent() {
        approveNext = true;
    }

    /**
     * Never calls Stripe's servers, unlike the SDK; the result arrives only once the main looper
     * runs the posted task.
     */
    public void confirmSetupIntent(final Fragment fragment, ConfirmSetupIntentParams params) {
        final Intent data = new Intent();
        if (approveNext) {
            approveNext = false;
            data.putExtra("status", StripeIntent.Status.Succeeded.name());
            data.putExtra("paymentMethodId", "pm_card_" + params.getCardLast4());
        } else {
            data.putExtra("status", StripeIntent.Status.RequiresPaymentMethod.name());
            data.putExtra("error", "Your card was declined.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
            }
        });
    }

    /**
     * @return false when the result is not one of a SetupIntent confirmation
     */
    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) {
            return false;
        }
        callback.onSuccess(new SetupIntentResult(new SetupIntent(
                StripeIntent.Status.valueOf(data.getStringExtra("status")),
                data.getStringExtra("paymentMethodId"), data.getStringExtra("error"))));
        return true;
    }
}
