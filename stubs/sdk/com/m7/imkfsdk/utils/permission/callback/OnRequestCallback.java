/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk.utils.permission.callback). */
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {
    void requestSuccess();

    void requestFail();
}
