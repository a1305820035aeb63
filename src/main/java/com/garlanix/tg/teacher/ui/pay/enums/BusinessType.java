/*
 * Maps business kinds to a numeric code and a label, with lookups in both directions done by a
 * linear scan in declaration order.
 */
package com.garlanix.tg.teacher.ui.pay.enums;

public enum BusinessType {
    TRUSTEESHIP(200, "托管"),
    SAFEGUARD(800, "安全包"),
    HOME_TEACHER(900, "家教订单"),
    TRUSTEESHIP_MIX_SAFEGUARD(203, "课程+安全包"),
    ONLINE_COURSE(1000, "在线课程");

    private int code;
    private String type;

    BusinessType(int code, String type){
        this.code=code;
        this.type=type;
    }

    /**
     * Returns the five labels in declaration order, so index 0 holds the TRUSTEESHIP label.
     */
    public static String[] getAllTypes(){
        String[] typeStrs = new String[BusinessType.values().length];
        for (int i=0;i<BusinessType.values().length;i++){
            typeStrs[i]=BusinessType.values()[i].getType();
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
     * Returns 0 when no label matches, and a null type throws NullPointerException; for example,
     * the SAFEGUARD label yields 800.
     */
    public static int getCode(String type){
        for (BusinessType c : BusinessType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown code, so 203 gives the TRUSTEESHIP_MIX_SAFEGUARD label but 201
     * gives null.
     */
    public static String getType(int code){
        for (BusinessType c : BusinessType.values()) {
            if (code==c.getCode()) {
                return c.getType();
            }
        }
        return null;
    }
}
