/*
 * Maps numeric grade codes to Chinese school-stage labels, covering children not yet in school,
 * kindergarten, primary, junior high and senior high. Codes 1 to 17 rise in declaration order. The
 * static helpers scan values() linearly to turn a label into a code or a code into a label. The
 * setters change shared enum constants, so a change affects every lookup in the app.
 */
package com.garlanix.tg.teacher.enums;

public enum GradeType {

    ONE(1, "未上学"),
    TWO(2, "幼儿园小小班"),
    THREE(3, "幼儿园小班"),
    FOUR(4, "幼儿园中班"),
    FIVE(5, "幼儿园大班"),
    SIX(6, "一年级"),
    SEVEN(7, "二年级"),
    GRDE8(8, "三年级"),
    GRDE9(9, "四年级"),
    GRDE10(10, "五年级"),
    GRDE11(11, "六年级"),
    GRDE12(12, "初一"),
    GRDE13(13, "初二"),
    GRDE14(14, "初三"),
    GRDE15(15, "高一"),
    GRDE16(16, "高二"),
    GRDE17(17, "高三"),
    ;
    private int code;
    private String stage;

    GradeType(int code, String stage) {
        this.code = code;
        this.stage = stage;
    }

    /**
     * The array follows values() order, so index i holds the label of the i-th constant; for
     * example, index 0 holds ONE's label.
     */
    public static String[] getAllStages() {
        String[] result = new String[values().length];
        for (int i = 0; i < values().length; ++i) {
            result[i] = values()[i].getStage();
        }
        return result;
    }

    public int getCode() {
        return this.code;
    }

    public String getStage() {
        return this.stage;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Matching is exact and case-sensitive. If no label matches, it returns 0, which no constant
     * uses. A null stage throws, because equals is called on it.
     */
    public static int getCode(String stage) {
        for (GradeType type : GradeType.values()) {
            if (stage.equals(type.getStage())) {
                return type.getCode();
            }
        }
        return 0;
    }

    /**
     * A null or unknown code gives an empty string. Otherwise code is unboxed for the comparison,
     * so 8 returns GRDE8's label.
     */
    public static String getStage(Integer code) {
        if (code == null) {
            return "";
        }
        for (GradeType type : GradeType.values()) {
            if (code == type.getCode()) {
                return type.getStage();
            }
        }
        return "";
    }
}
