/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is native-bound: value callback. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
