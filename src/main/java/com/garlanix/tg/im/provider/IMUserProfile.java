/*
 * Holds a user's identifier, nickname, remark and avatar URL as a mutable bean.
 */
package com.garlanix.tg.im.provider;

import android.text.TextUtils;

public class IMUserProfile {

    private String identifier;
    private String nickName;
    private String remark;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Uses the remark when it is neither null nor empty; otherwise it falls back to the nickname,
     * which may itself be null. For example, a remark of "" and a nickname of "n1" give "n1".
     */
    public String getDisplayName(){
        return TextUtils.isEmpty(remark) ? nickName : remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
