/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garlanix.tg.teacher.Workbench.bean;

public class EmptyBean {

}
