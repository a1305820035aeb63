/*
 * Carries a signed change to the running size of the selected files.
 */
package com.lanlara;

public interface OnUpdateDataListener {
    void onSizeChanged(long sizeOffset);
}
