/* Stand-in for jzxiang TimePickerDialog's Type, not served: which units the dialog shows. */
package com.jzxiang.pickerview.data;

public enum Type {
    HOURS_MINS
}
