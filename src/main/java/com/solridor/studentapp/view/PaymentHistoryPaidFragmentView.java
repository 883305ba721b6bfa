/*
 * Keeps only the payment-history entries whose paid state equals showsPaid() and hands them to the
 * shared list logic. A subclass flips that one method to show the other half.
 */
package com.solridor.studentapp.view;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.adapterDelegate.PaymentHistoryAdapterDelegate;
import com.solridor.studentapp.service.response.PaymentHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The paid entries of the payment history.
 */
public class PaymentHistoryPaidFragmentView extends ListFragmentView<PaymentHistoryEntity> {

    public PaymentHistoryPaidFragmentView(Controller controller) {
        super(controller);
    }

    /**
     * @return whether this list keeps the paid entries, or else the unpaid ones
     */
    protected boolean showsPaid() {
        return true;
    }

    @Override
    protected AdapterDelegate<PaymentHistoryEntity> getAdapterDelegate() {
        return new PaymentHistoryAdapterDelegate();
    }

    @Override
    public void setList(List<PaymentHistoryEntity> list) {
        // Example: three entries with two paid show two rows here and one in the unpaid list. If
        // none match, the not-found text appears even though the input was not empty.
        ArrayList<PaymentHistoryEntity> kept = new ArrayList<>();
        for (PaymentHistoryEntity payment : list) {
            if (payment.isPaid() == showsPaid()) {
                kept.add(payment);
            }
        }
        super.setList(kept);
    }
}
