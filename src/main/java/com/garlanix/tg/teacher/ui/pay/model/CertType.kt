/*
 * Fixed catalog of identity document types as id/label Entry pairs; ids run 1–11 but skip 6.
 */
package com.garlanix.tg.teacher.ui.pay.model

object CertType {
    /*
    1.身份证
    2.军官证
    3.士兵证
    4.护照
    5.港澳台居民往来通行证
    7.户口本
    8.警官证
    9.外国人永久居留证
    10.其他
    11.外国护照
     * */
    class Entry(val id: Int, val name: String){}
    /**
     * Entry is not a data class, so compare entries by id, not by equality.
     */
    val SFZ = Entry(1,"身份证")
    val JGZ = Entry(2,"军官证")
    val SBZ = Entry(3,"士兵证")
    val HZ = Entry(4,"护照")
    val GATTXZ = Entry(5, "港澳台居民往来通行证")
    val HKB = Entry(7, "户口本")
    val JINGGZ = Entry(8,"警官证")
    val WGJLZ = Entry(9,"外国人永久居留证")
    val QT = Entry(10,"其他")
    val WGHZ = Entry(11, "外国护照")

}
