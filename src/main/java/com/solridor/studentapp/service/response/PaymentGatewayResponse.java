/*
 * Body of GetPaymentGateway: the gateway's name, its publishable key and a client secret, all as
 * strings.
 */
package com.solridor.studentapp.service.response;

public class PaymentGatewayResponse {

    private String name;
    private String publishKey;
    private String clientSecret;

    public String getName() {
        return name;
    }

    public String getPublishKey() {
        return publishKey;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
