/*
 * Holds one alarm work order row as plain fields with getters and setters and no logic. The two
 * dates are longs, while the id, handler ids, role type and status are all Strings, so even
 * numeric-looking values are stored as text.
 */
package com.garlanix.tg.teacher.task.bean;

public class RvAlarmWorkOrderBean {


    /**
     * handleDate : 1509592200000
     * handleUserId : 53.66804
     * handleUserName :
     * handleUserRoleName : 区域经理
     * handleUserRoleType : 8
     * id : 52.50032
     * status : 静待跟进
     * triggerDate : 1509592200000
     * workOrderName : [审批完毕]跟进审批，回访
     */

    private long handleDate;
    private String handleUserId;
    private String handleUserName;
    private String handleUserRoleName;
    /**
     * The sample value is a bare number, yet the field is a String, so comparing it with numeric
     * role codes needs a parse.
     */
    private String handleUserRoleType;
    /**
     * String, not a number: the sample id contains a decimal point, which no integer field could
     * hold.
     */
    private String id;
    /**
     * status is a String here but an int in RvAlarmWorkOrderDetailBean, so the two cannot be
     * compared without conversion.
     */
    private String status;
    /**
     * long because the 13-digit sample values here and in handleDate exceed int's maximum of
     * 2147483647.
     */
    private long triggerDate;
    private String workOrderName;

    public long getHandleDate() {
        return handleDate;
    }

    public String getHandleUserId() {
        return handleUserId;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getHandleUserRoleName() {
        return handleUserRoleName;
    }

    public String getHandleUserRoleType() {
        return handleUserRoleType;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getTriggerDate() {
        return triggerDate;
    }

    public String getWorkOrderName() {
        return workOrderName;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleUserId(String handleUserId) {
        this.handleUserId = handleUserId;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setHandleUserRoleName(String handleUserRoleName) {
        this.handleUserRoleName = handleUserRoleName;
    }

    public void setHandleUserRoleType(String handleUserRoleType) {
        this.handleUserRoleType = handleUserRoleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTriggerDate(long triggerDate) {
        this.triggerDate = triggerDate;
    }

    public void setWorkOrderName(String workOrderName) {
        this.workOrderName = workOrderName;
    }
}
