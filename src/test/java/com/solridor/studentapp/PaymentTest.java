/*
 * Checks the payment screens of Home: the paid and unpaid history lists, adding a card through
 * Stripe, and the message shown when the backend has no gateway. Card setup is declined unless the
 * test approves the next one, so the add-card test sees a decline before a success.
 */
package com.solridor.studentapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.components.Loader;
import com.solridor.studentapp.activity.HomeActivity;
import com.stripe.android.Stripe;

import org.junit.Test;

public class PaymentTest extends AppTest {

    @Test
    public void historyKeepsPaidOrUnpaid() throws Exception {
        HomeActivity home = startHome();
        // Payment history comes from the backend as one list, so the Paid and Unpaid entries each
        // keep only their own rows.
        RecyclerView paid = list(openEntry(home, "Paid").getView(), 2);
        assertEquals("January tuition", text(row(paid, 0), R.id.title));
        assertEquals("Belt test", text(row(paid, 1), R.id.title));
        RecyclerView unpaid = list(openEntry(home, "Unpaid").getView(), 1);
        assertEquals("$80.00  02/01/2026", text(row(unpaid, 0), R.id.subtitle));
    }

    @Test
    public void addsACardOnceTheGatewayAccepts() throws Exception {
        HomeActivity home = startHome();
        Fragment add = openEntry(home, "Add Payment Method");
        waitFor(() -> !Loader.isLoaderShowing());
        View form = add.getView();
        form.findViewById(R.id.addCard).performClick();
        // Clicking with every field empty sets an error on the card number first.
        assertEquals("Enter the card number", ((EditText) form.findViewById(R.id.cardNumber)).getError().toString());
        ((EditText) form.findViewById(R.id.cardNumber)).setText("4242424242424242");
        ((EditText) form.findViewById(R.id.expiryMonth)).setText("12");
        ((EditText) form.findViewById(R.id.expiryYear)).setText("2030");
        ((EditText) form.findViewById(R.id.cvc)).setText("123");
        form.findViewById(R.id.addCard).performClick();
        waitFor(() -> "Your card was declined.".equals(toast()));
        assertEquals(0, backend.state().getAsJsonArray("paymentMethods").size());

        Stripe.approveNextSetupIntent();
        form.findViewById(R.id.addCard).performClick();
        waitFor(() -> "Payment Method Added".equals(toast()));
        // The method ID is pm_card_ plus the card's last four digits, 4242, and it is stored as
        // the cardID the backend requires.
        assertEquals("pm_card_4242", backend.state().getAsJsonArray("paymentMethods").get(0).getAsJsonObject().get("cardID").getAsString());
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void saysWhenNoGatewayIsConfigured() throws Exception {
        backend.state().remove("gateway");
        openEntry(startHome(), "Add Payment Method");
        // With no gateway the backend answers 204 with an empty body, which the app reports with
        // this toast.
        waitFor(() -> "Payment Gateway for your location is not configured, Please inform your administrator".equals(toast()));
    }
}
