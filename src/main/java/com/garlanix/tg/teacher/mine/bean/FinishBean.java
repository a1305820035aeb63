/*
 * Declares FinishBean, a class with no fields or methods.
 */
package com.garlanix.tg.teacher.mine.bean;

public class FinishBean {
}
