/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): message states. */
package com.tencent.imsdk;

public enum TIMMessageStatus { Sending, SendSucc, SendFail, HasDeleted }
