/*
 * Concrete list body of GetPaymentHistory: a ListResponse of PaymentHistoryEntity.
 */
package com.solridor.studentapp.service.response;

public class PaymentHistoryResponse extends ListResponse<PaymentHistoryEntity> {
}
