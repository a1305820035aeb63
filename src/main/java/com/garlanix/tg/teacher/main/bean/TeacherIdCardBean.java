/*
 * Carries an int idCardNoFlag and a message string idCardNoMsg, with plain getters and setters.
 */
package com.garlanix.tg.teacher.main.bean;

public class TeacherIdCardBean {

    //老师身份证是否存在
    private int idCardNoFlag;
    /**
     * Text kept beside the flag; it is null until set.
     */
    private String idCardNoMsg;

    public int getIdCardNoFlag() {
        return idCardNoFlag;
    }

    public String getIdCardNoMsg() {
        return idCardNoMsg;
    }

    public void setIdCardNoFlag(int idCardNoFlag) {
        this.idCardNoFlag = idCardNoFlag;
    }

    public void setIdCardNoMsg(String idCardNoMsg) {
        this.idCardNoMsg = idCardNoMsg;
    }
}
