/*
 * Reuses the paid list's filtering with showsPaid() returning false, so it shows exactly the
 * entries whose isPaid() is false.
 */
package com.solridor.studentapp.view;

import com.solridor.android.interfaces.Controller;

/**
 * The unpaid entries of the payment history.
 */
public class PaymentHistoryUnpaidFragmentView extends PaymentHistoryPaidFragmentView {

    public PaymentHistoryUnpaidFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean showsPaid() {
        return false;
    }
}
