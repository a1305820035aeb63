/*
 * Holds the bank payment data: a token, the oneQRForAll value and a payment URL. Gson reads these
 * from keys that match the field names, and objectFromData parses the object from a JSON string.
 */
package com.garlanix.tg.teacher.ui.pay.model;

import com.google.gson.Gson;

public class BankABCPayBean {

    private String token;
    private String oneQRForAll;
    private String paymentURL;

    public static BankABCPayBean objectFromData(String str) {

        return new Gson().fromJson(str, BankABCPayBean.class);
    }

    public String getOneQRForAll() {
        return oneQRForAll;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public String getToken() {
        return token;
    }

    public void setOneQRForAll(String oneQRForAll) {
        this.oneQRForAll = oneQRForAll;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
