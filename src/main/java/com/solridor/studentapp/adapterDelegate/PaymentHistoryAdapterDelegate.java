/*
 * Row for one payment: the description is the title, and the subtitle is the amount and date
 * joined by two spaces, e.g. "10.00  D".
 */
package com.solridor.studentapp.adapterDelegate;

import com.solridor.studentapp.service.response.PaymentHistoryEntity;

public class PaymentHistoryAdapterDelegate extends RowAdapterDelegate<PaymentHistoryEntity> {

    public PaymentHistoryAdapterDelegate() {
        super(PaymentHistoryEntity.class);
    }

    @Override
    protected String getTitle(PaymentHistoryEntity item) {
        return item.getDescription();
    }

    @Override
    protected String getSubtitle(PaymentHistoryEntity item) {
        return item.getAmount() + "  " + item.getDate();
    }
}
