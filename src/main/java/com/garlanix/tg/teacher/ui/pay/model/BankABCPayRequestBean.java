/*
 * Wraps the BankABCPayBean found under the abcpay key of the bank token response.
 */
package com.garlanix.tg.teacher.ui.pay.model;

public class BankABCPayRequestBean {

    private BankABCPayBean abcpay;

    public BankABCPayBean getAbcpay() {
        return abcpay;
    }

    public void setAbcpay(BankABCPayBean abcpay) {
        this.abcpay = abcpay;
    }
}
