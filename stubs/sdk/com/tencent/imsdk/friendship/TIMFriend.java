/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.friendship): one friend-list entry. */
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

/**
 * Pairs a profile with a remark; getIdentifier reads the profile's identifier.
 */
public class TIMFriend {
    private final TIMUserProfile profile;
    private final String remark;

    public TIMFriend(TIMUserProfile profile, String remark) {
        this.profile = profile;
        this.remark = remark;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public String getRemark() {
        return remark;
    }

    public TIMUserProfile getTimUserProfile() {
        return profile;
    }
}
