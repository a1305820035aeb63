/* Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): video encoding settings. */
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEncodeSetting {
    public enum BitrateMode { QUALITY_PRIORITY, BITRATE_PRIORITY }
}
