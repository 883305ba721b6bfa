/*
 * Stand-in for the Stripe Android SDK, a billing service that cannot be had here (see Stripe).
 */
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
