/*
 * Lists payment channels, each with a numeric code, a channel label and a payment description;
 * unlike the other enums, it offers no lookup by code or label.
 */
package com.garlanix.tg.teacher.ui.pay.enums;

public enum ChannelType {
    WX(25, "微信app", "微信支付"),
    ALIPAY(17, "支付宝app", "支付宝支付"),
    BANKABC_PAY(81, "农行app", "农行支付"),
    WX_MINIPROGRAM(101, "微信小程序", "微信支付"),
    HJ_UNIONPAY(100, "汇聚-银联支付", "银联支付");

    private int code;
    private String type;
    private String typeDesc;

    ChannelType(int code, String type){
        this.code=code;
        this.type=type;
    }

    public int getCode(){
        return code;
    }

    public String getType(){
        return type;
    }
    public String getTypeDesc() {
        return typeDesc;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    /**
     * Every constant is built through this constructor, so each starts with a typeDesc; WX and
     * WX_MINIPROGRAM share one description, so only code or type tells them apart.
     */
    ChannelType(int code, String type, String typeDesc){
        this.code=code;
        this.type=type;
        this.typeDesc = typeDesc;
    }
}
