/*
 * Holds an attendance id from the JSON key id and an alternative from the key duplication.
 * getAttendId chooses between them.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.common.utils.StringUtils;

public class AttendResult {
    public String getAttendId() {
        // Whenever StringUtils.isTrimEmpty(mAttendId) is true, this returns mDuplicationId, which
        // may itself be null. Otherwise it returns mAttendId unchanged.
        return StringUtils.isTrimEmpty(mAttendId)?mDuplicationId:mAttendId;
    }

    public String getDuplicationId() {
        return mDuplicationId;
    }

    public void setAttendId(String attendId) {
        this.mAttendId = attendId;
    }

    public void setDuplicationId(String duplicationId) {
        this.mDuplicationId = duplicationId;
    }

    @SerializedName("id")
    private String mAttendId;

    @SerializedName("duplication")
    private String mDuplicationId;
}
