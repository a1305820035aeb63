/*
 * Defines a type with no members; instances hold no state of their own.
 */
package com.garlanix.tg.teacher.task.bean;

public class OperationBean {
}
