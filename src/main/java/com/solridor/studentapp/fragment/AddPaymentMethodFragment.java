/*
 * Adds a card as a payment method through a Stripe setup intent, then registers it with the app's
 * server. On every start the fragment fetches the payment gateway settings. If the gateway name is
 * "stripe" and a publish key is present, it builds the Stripe client that later steps depend on.
 * The view calls processStripeCardSetup to confirm the setup intent with the server-issued client
 * secret, and Stripe answers through onActivityResult. There, a succeeded intent stores the
 * payment method id in cardID and asks the view to submit the card, while submitCardDetails posts
 * the field map and leaves the screen on success.
 */
package com.solridor.studentapp.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.utilities.StringUtility;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.PaymentGatewayResponse;
import com.solridor.studentapp.view.AddPaymentMethodFragmentView;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.util.Map;

public class AddPaymentMethodFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    /**
     * Gateway settings from the last successful fetch; null until getPaymentGatewayInfo succeeds,
     * and both getPaymentGateway and getClientSecret read from it.
     */
    private PaymentGatewayResponse paymentInfoResponse;
    /**
     * Stripe client, built only when the gateway is Stripe with a non-empty publish key; both
     * processStripeCardSetup and onActivityResult call into it.
     */
    private Stripe stripe;
    /**
     * Payment method id taken from the latest succeeded setup intent; the view reads it through
     * getCardID.
     */
    private String cardID;

    public static AddPaymentMethodFragment newInstance() {
        return new AddPaymentMethodFragment();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new AddPaymentMethodFragmentView(controller);
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    /**
     * Posts the card fields with retry off. On success it shows a toast and pops this fragment
     * from the activity's back stack, returning to the previous screen; on failure it shows the
     * server's error message and stays.
     */
    public void submitCardDetails(Map<String, String> map){
        ((ServiceFactory)serviceFactory).getService().AddPaymentMethod(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                showToast("Payment Method Added");
                getBaseActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });

    }





    /**
     * A null result means no gateway is configured for the user's location: a toast explains this
     * and stripe stays unset.
     */
    private void getPaymentGatewayInfo() {
        ((ServiceFactory) serviceFactory).getService().GetPaymentGateway().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            protected void onSuccess(Object result, int code) {
                if (result != null) {
                    paymentInfoResponse = (PaymentGatewayResponse) result;
                    if (getPaymentGateway().equals("stripe") && !StringUtility.isEmptyOrNull(paymentInfoResponse.getPublishKey())) {
                        try {
                            // A failure while building the client is shown as a toast instead of
                            // propagating out of the callback.
                            stripe = new Stripe(getContext(), paymentInfoResponse.getPublishKey());
                        } catch (Exception e) {
                            showToast(e.getMessage());
                        }
                    }
                } else {
                    showToast("Payment Gateway for your location is not configured, Please inform your administrator");
                }
            }
            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    public String getPaymentGateway() {
        return paymentInfoResponse.getName();
    }

    public String getClientSecret() {
        return paymentInfoResponse.getClientSecret();
    }

    public String getCardID(){
        return cardID;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so coming back to the fragment refetches the settings and can
        // rebuild the Stripe client.
        getPaymentGatewayInfo();
    }

    /**
     * The view sees the result first, then Stripe, which reports through the callback when the
     * result belongs to its setup confirmation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((AddPaymentMethodFragmentView)view).onActivityResult(requestCode, resultCode, data);
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(@NonNull SetupIntentResult result) {
                SetupIntent setupIntent = result.getIntent();
                StripeIntent.Status status = setupIntent.getStatus();
                // Succeeded stores the payment method id and hands off to the view.
                // RequiresPaymentMethod shows the last setup error. Any other status leaves the
                // screen as it is.
                if (status == StripeIntent.Status.Succeeded) {
                    cardID = setupIntent.getPaymentMethodId();
                    ((AddPaymentMethodFragmentView)view).submitCardToServer();
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    ((AddPaymentMethodFragmentView)view).setupCardFailed(setupIntent.getLastSetupError().getMessage());
                }

            }

            // Errors while fetching the setup result go through the same view failure path as a
            // rejected card.
            @Override
            public void onError(@NonNull Exception e) {
                ((AddPaymentMethodFragmentView)view).setupCardFailed( e.getMessage());
            }
        });


        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Builds payment method params from card and billing details and confirms them against the
     * client secret from the fetched settings. Stripe may show its own authentication screen and
     * replies via onActivityResult. Returns true in every case; the outcome arrives later.
     */
    public boolean processStripeCardSetup(@NonNull PaymentMethodCreateParams.Card card, @NonNull PaymentMethod.BillingDetails billingDetails) {
        final PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card, billingDetails);
        String clientSecret = getClientSecret();

        ConfirmSetupIntentParams confirmParams = ConfirmSetupIntentParams.create(params, clientSecret);
        stripe.confirmSetupIntent(this, confirmParams);
        return true;
    }
}
