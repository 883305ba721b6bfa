/*
 * Wraps a Retrofit Call so service methods can return ServiceCall<T>. ADAPTER_FACTORY builds one
 * per call, enqueue tells the ServiceCallback the call is starting, and finish posts the outcome
 * to the main thread. Any HTTP answer, good or bad, finishes at once; a failure with no HTTP
 * answer re-sends a clone once while retry is true, then finishes with code 0.
 */
package com.solridor.android.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A pending service request, answered on the main thread. A request that fails on the network is
 * sent once more unless retry is disabled.
 */
public class ServiceCall<T> {

    static final CallAdapter.Factory ADAPTER_FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Null tells Retrofit to ask the next factory, so other return types still work.
            if (getRawType(returnType) != ServiceCall.class) {
                return null;
            }
            // Type argument of the declared return type, e.g. CheckInResponse for
            // ServiceCall<CheckInResponse>; the Gson converter parses the body into it. The method
            // must declare a type argument for this cast to hold.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ServiceCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ServiceCall<Object> adapt(Call<Object> call) {
                    return new ServiceCall<>(call);
                }
            };
        }
    };

    private final Call<T> call;
    private boolean retry = true;

    ServiceCall(Call<T> call) {
        this.call = call;
    }

    public ServiceCall<T> enableRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public void enqueue(final ServiceCallback callback) {
        callback.willStartCall();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    finish(callback, true, response.body(), null, response.code());
                } else {
                    finish(callback, false, null, getErrorMessage(response), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (retry) {
                    // Cleared before re-sending, and the same callback is reused, so a second
                    // failure takes the else branch: at most two attempts. clone() is needed
                    // because a Retrofit Call can run only once.
                    retry = false;
                    call.clone().enqueue(this);
                } else {
                    finish(callback, false, null, t.getMessage(), 0);
                }
            }
        });
    }

    private static void finish(final ServiceCallback callback, final boolean success, final Object result,
                               final String errorMessage, final int code) {
        // Posting makes the callback run on the main thread whatever thread Retrofit answered on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.finish(success, result, errorMessage, code);
            }
        });
    }

    /**
     * @return the "message" of a JSON error body, else the HTTP status text
     */
    private static String getErrorMessage(Response<?> response) {
        // Any failure here, such as a missing error body, a body that is not JSON or no "message"
        // field, falls back to the HTTP reason phrase.
        try {
            JsonObject body = new Gson().fromJson(response.errorBody().string(), JsonObject.class);
            return body.get("message").getAsString();
        } catch (Exception e) {
            return response.message();
        }
    }
}
