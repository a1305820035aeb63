/*
 * Response body of OrdersApi.getOrderDetail; the orderVo key is unwrapped into an OrderPayStatus,
 * which is null when that key is missing.
 */
package com.garlanix.tg.teacher.ui.pay.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("orderVo")
    private OrderPayStatus mOrderPayStatus;

    public OrderPayStatus getOrderPayStatus() {
        return mOrderPayStatus;
    }

    public void setOrderPayStatus(OrderPayStatus orderPayStatus) {
        mOrderPayStatus = orderPayStatus;
    }
}
