/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): a user's IM profile. */
package com.tencent.imsdk;

/**
 * Holds three profile values fixed at construction; nothing changes them afterwards.
 */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    public TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
