/*
 * One payment row: description, amount and date as strings, and a primitive paid flag that is
 * false unless set.
 */
package com.solridor.studentapp.service.response;

public class PaymentHistoryEntity {

    private String description;
    private String amount;
    private String date;
    private boolean paid;

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public boolean isPaid() {
        return paid;
    }
}
