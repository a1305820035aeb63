/*
 * Holds the detail of one alarm work order together with its operation log, read and written only
 * through plain getters and setters. Fields match the keys of the sample block, and each log entry
 * is an OperationLogList, a non-static inner class that needs an enclosing detail instance to be
 * created. The order's id is an int while each log entry's id is a String. No method validates,
 * sorts or copies anything, so the operation log list keeps whatever order it was set in.
 */
package com.garlanix.tg.teacher.task.bean;

import java.util.List;

public class RvAlarmWorkOrderDetailBean {

    /**
     * handleDate : 1508667463000
     * id : 10763
     * operationLogList : [{"content":"再次跟进","createDate":1508313600000,"id":"48.5916","roleName":"日常主管","type":1,"userId":"51.64356","userName":""}]
     * prschoolId : 103.94502
     * schoolName :
     * status : 3
     * taskFinishStatus : 0
     * taskId : 14991
     * triggerDate : 1508491200000
     * triggerPhone : null
     * triggerUserName :
     * workOrderName : 连续0天未提交周计划
     * canOperation : true
     */

    private long handleDate;
    /**
     * An int here, whereas RvAlarmWorkOrderBean keeps its id as a String; moving an id between the
     * two needs conversion.
     */
    private int id;
    /**
     * A String, since the sample value has a decimal point.
     */
    private String prschoolId;
    private String schoolName;
    /**
     * status and taskFinishStatus are int codes; a new instance holds 0 for both until they are
     * set.
     */
    private int status;
    private int taskFinishStatus;
    /**
     * A long, although the sample value would also fit an int.
     */
    private long taskId;
    /**
     * long because the 13-digit sample values here and in handleDate exceed int's maximum of
     * 2147483647.
     */
    private long triggerDate;
    /**
     * The only field whose sample value is null; as a String it can hold that, where a primitive
     * field could not.
     */
    private String triggerPhone;
    private String triggerUserName;
    private String workOrderName;
    /**
     * Read through isCanOperation, the JavaBean form for boolean properties; false on a new
     * instance until set.
     */
    private boolean canOperation;
    /**
     * content : 再次跟进
     * createDate : 1508313600000
     * id : 48.5916
     * roleName : 日常主管
     * type : 1
     * userId : 51.64356
     * userName :
     */

    private List<OperationLogList> operationLogList;

    public long getHandleDate() {
        return handleDate;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so entries added through it appear in this bean; null until
     * setOperationLogList runs.
     */
    public List<OperationLogList> getOperationLogList() {
        return operationLogList;
    }

    public String getPrschoolId() {
        return prschoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskFinishStatus() {
        return taskFinishStatus;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getTriggerDate() {
        return triggerDate;
    }

    public String getTriggerPhone() {
        return triggerPhone;
    }

    public String getTriggerUserName() {
        return triggerUserName;
    }

    public String getWorkOrderName() {
        return workOrderName;
    }

    public boolean isCanOperation() {
        return canOperation;
    }

    public void setCanOperation(boolean canOperation) {
        this.canOperation = canOperation;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationLogList(List<OperationLogList> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public void setPrschoolId(String prschoolId) {
        this.prschoolId = prschoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskFinishStatus(int taskFinishStatus) {
        this.taskFinishStatus = taskFinishStatus;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTriggerDate(long triggerDate) {
        this.triggerDate = triggerDate;
    }

    public void setTriggerPhone(String triggerPhone) {
        this.triggerPhone = triggerPhone;
    }

    public void setTriggerUserName(String triggerUserName) {
        this.triggerUserName = triggerUserName;
    }

    public void setWorkOrderName(String workOrderName) {
        this.workOrderName = workOrderName;
    }

    /**
     * One log entry; createDate is a long, while id and userId are Strings whose sample values
     * contain decimal points.
     */
    public class OperationLogList {
        private String content;
        private long createDate;
        private String id;
        private String roleName;
        /**
         * An int code; nothing in this class restricts its range.
         */
        private int type;
        private String userId;
        private String userName;

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
