/*
 * Wraps a list of ServiceNotifyBean together with a separate latestNotifyTotal count.
 */
package com.garlanix.tg.teacher.main.bean;

import java.util.List;

/**
 * 获取教师信息消息实体类
 */
public class ServiceNotify {

    /**
     * Set on its own and not derived from the list, so it need not equal the list's size.
     */
    private int latestNotifyTotal;
    private List<ServiceNotifyBean> serviceNotifyList;

    public int getLatestNotifyTotal() {
        return latestNotifyTotal;
    }

    public List<ServiceNotifyBean> getServiceNotifyList() {
        return serviceNotifyList;
    }

    public void setLatestNotifyTotal(int latestNotifyTotal) {
        this.latestNotifyTotal = latestNotifyTotal;
    }

    public void setServiceNotifyList(List<ServiceNotifyBean> serviceNotifyList) {
        this.serviceNotifyList = serviceNotifyList;
    }


}
