package com.garlanix.tg.teacher.ui.pay.model;

/**
 * The order an ABC bank pay token (channel pay id) belongs to.
 */
public class BankABCPayOrderBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
