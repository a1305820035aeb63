/* Stand-in for jzxiang TimePickerDialog's OnDateSetListener, not served: called with the picked time on confirm. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
