/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

public class StartBean {
}
