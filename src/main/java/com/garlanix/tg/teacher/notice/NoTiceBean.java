/*
 * Wraps a single boolean, NoticeTab, which is set in the constructor and can be read or replaced
 * through its accessor pair.
 */
package com.garlanix.tg.teacher.notice;

public class NoTiceBean {
    private boolean NoticeTab=false;
     public NoTiceBean(boolean isNoticeTab){
         NoticeTab=isNoticeTab;
     }
    public boolean isNoticeTab() {
        return NoticeTab;
    }

    public void setNoticeTab(boolean noticeTab) {
        NoticeTab = noticeTab;
    }
}
