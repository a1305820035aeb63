/* Stand-in for the in-house update module's bean (com.downloader.UpdateAppInfoVo): the reply of
 * /app/versionJson/getVersionV3 {versionNum, versionCode, versionDesc, appUrl, force (2 = forced),
 * ditch (market list)}. */
package com.downloader;

import java.io.Serializable;

public class UpdateAppInfoVo implements Serializable {
    private String versionNum;
    private String versionCode;
    private String versionDesc;
    private String appUrl;
    private String ditch;
    private int force;

    public String getVersionNum() {
        return versionNum;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDitch() {
        return ditch;
    }

    public int isForce() {
        return force;
    }
}
