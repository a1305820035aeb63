/*
 * Codes how a payment is funded: wallet only (1), wallet plus channel (2) or channel only (3).
 * Lookups scan the constants in declaration order.
 */
package com.garlanix.tg.teacher.ui.pay.enums;

public enum PayGroupType {
    WALLET(1, "钱包"),
    WALLET_AND_CHARGE(2, "钱包+渠道"),
    CHARGE(3, "渠道");

    private int code;
    private String type;

    PayGroupType(int code, String type){
        this.code=code;
        this.type=type;
    }

    /**
     * Builds the label array in declaration order, so positions 0 to 2 line up with codes 1 to 3.
     */
    public static String[] getAllTypes(){
        String[] typeStrs = new String[PayGroupType.values().length];
        for (int i=0;i<PayGroupType.values().length;i++){
            typeStrs[i]=PayGroupType.values()[i].getType();
        }
        return typeStrs;
    }
    public int getCode(){
        return code;
    }

    public String getType(){
        return type;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 when no label matches, and a null argument throws NullPointerException.
     */
    public static int getCode(String type){
        for (PayGroupType c : PayGroupType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    /**
     * An unknown code such as 4 returns null, so callers check the result before using the label.
     */
    public static String getType(int code){
        for (PayGroupType c : PayGroupType.values()) {
            if (code==c.getCode()) {
                return c.getType();
            }
        }
        return null;
    }
}
