/*
 * Has no fields or methods, so instances differ only by type.
 */
package com.garlanix.tg.teacher.leave.model;

public class EventRefreshBean {
}
