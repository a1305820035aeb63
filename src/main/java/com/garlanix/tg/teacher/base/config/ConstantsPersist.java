/*
 * Holds two string key constants, one for IMEI data and one for a time-and-location record.
 */
package com.garlanix.tg.teacher.base.config;

public class ConstantsPersist {

    /**
     * IMEI信息
     */
    public static final String IMEI_INFO = "imei_info";


    /**
     * 进入后台时间和最近所在位置
     */
    public static final String TIME_LOCATION = "time_location";

}
