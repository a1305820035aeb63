/*
 * Tags each picker column so the popup can find it by unit.
 */
package com.garlanix.tg.teacher.widget.picker;

public enum TimeUnit {
    YEAR,
    MONTH,
    DAY,
    HOUR,
    MINUTE,
    SECONDS
}
