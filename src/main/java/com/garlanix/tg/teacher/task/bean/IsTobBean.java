/*
 * Declares an empty type with no fields, accessors or behaviour of its own.
 */
package com.garlanix.tg.teacher.task.bean;

public class IsTobBean {
}
