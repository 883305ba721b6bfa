/*
 * Card form view. On a tap it checks the card number and asks its AddPaymentMethodFragment which
 * gateway is set. Only for "stripe" does it build the card and billing details and hand them to
 * the fragment to set up. The other public methods finish the flow: submitCardToServer sends the
 * card id, setupCardFailed shows an error, and onActivityResult makes the form usable again. Every
 * action casts the controller, so it must be an AddPaymentMethodFragment.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.EditText;
import com.solridor.studentapp.fragment.AddPaymentMethodFragment;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Card form: the card is set up with the payment gateway, then its id is sent to the server.
 */
public class AddPaymentMethodFragmentView extends BaseView {

    /**
     * Bound in onCreate, and null before it.
     */
    EditText cardNumber, expiryMonth, expiryYear, cvc, cardName;
    Button addCard;

    public AddPaymentMethodFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_add_payment_method_fragment;
    }

    @Override
    protected void onCreate() {
        cardNumber = findViewById(R.id.cardNumber);
        expiryMonth = findViewById(R.id.expiryMonth);
        expiryYear = findViewById(R.id.expiryYear);
        cvc = findViewById(R.id.cvc);
        cardName = findViewById(R.id.cardName);
        addCard = findViewById(R.id.addCard);
    }

    @Override
    protected void setActionListeners() {
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCard();
            }
        });
    }

    private void addCard() {
        AddPaymentMethodFragment fragment = (AddPaymentMethodFragment) controller;
        // Only the card number is checked; the other fields go on as typed.
        if (cardNumber.getText().toString().trim().isEmpty()) {
            cardNumber.setError("Enter the card number");
            return;
        }
        String gateway;
        try {
            gateway = fragment.getPaymentGateway();
        } catch (NullPointerException e) {
            // no gateway: none is configured, or it could not be loaded
            gateway = null;
        }
        // With the constant first, a null gateway simply fails the test, and any name other than
        // "stripe" stops here.
        if (!"stripe".equals(gateway)) {
            fragment.showToast("Card payments are not available");
            return;
        }
        // Month and year pass through getNumber, so "07" gives 7 and "ab" gives null.
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardNumber.getText().toString().trim())
                .setExpiryMonth(getNumber(expiryMonth))
                .setExpiryYear(getNumber(expiryYear))
                .setCvc(cvc.getText().toString().trim())
                .build();
        PaymentMethod.BillingDetails billingDetails = new PaymentMethod.BillingDetails.Builder()
                .setName(cardName.getText().toString().trim())
                .build();
        // The button stays disabled and the loader stays shown so that a second tap cannot start
        // another setup; onActivityResult undoes both.
        addCard.setEnabled(false);
        fragment.showLoader();
        fragment.processStripeCardSetup(card, billingDetails);
    }

    /**
     * Empty or non-numeric text gives null instead of throwing; "12 " is trimmed and gives 12.
     */
    private static Integer getNumber(EditText editText) {
        try {
            return Integer.valueOf(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The gateway has answered: the form is usable again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        addCard.setEnabled(true);
        ((AddPaymentMethodFragment) controller).hideLoader();
    }

    /**
     * Sends the card id held by the fragment under the "cardID" key.
     */
    public void submitCardToServer() {
        Map<String, String> card = new HashMap<>();
        card.put("cardID", ((AddPaymentMethodFragment) controller).getCardID());
        ((AddPaymentMethodFragment) controller).submitCardDetails(card);
    }

    public void setupCardFailed(String message) {
        ((AddPaymentMethodFragment) controller).showToast(message);
    }
}
