/*
 * Wraps a single public long message count that is set through the constructor.
 */
package com.garlanix.tg.teacher.notice;

public class WorkbeanchBean {
    //默认为0
    public long msgCount = 0;

    public WorkbeanchBean(long msgCount) {
        this.msgCount = msgCount;
    }
}
