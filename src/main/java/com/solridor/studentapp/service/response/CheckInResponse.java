/*
 * Body of GetCheckIn: a single barcode string.
 */
package com.solridor.studentapp.service.response;

public class CheckInResponse {

    private String barcode;

    public String getBarcode() {
        return barcode;
    }
}
