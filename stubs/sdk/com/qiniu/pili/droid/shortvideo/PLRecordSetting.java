/* Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), a jar+.so download:
 * recorder setting type, only held in fields by the app. */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
}
