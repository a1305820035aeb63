/*
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
package com.garlanix.tg.teacher.task.bean;

public class RefreshDetailBean {
}
