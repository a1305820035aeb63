/*
 * Gson fills mPayStatus from the paymentStatus key and leaves 0 when that key is absent.
 */
package com.garlanix.tg.teacher.ui.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * 家教订单
 */
public class HomeTeaherOrderPayStatus {
    @SerializedName("paymentStatus")
    private int mPayStatus;

    public int getPayStatus() {
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }
}
