/*
 * Chooses which picker columns the date popup builds.
 */
package com.garlanix.tg.teacher.widget.picker;

public enum DatePicker {
    Y_M_D,
    Y_M_D_H_M,
    H_M

}
