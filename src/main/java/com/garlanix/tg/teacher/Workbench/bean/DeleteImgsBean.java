/*
 * Empty type, used as the pager element in deleteImgsSuccess.
 */
package com.garlanix.tg.teacher.Workbench.bean;

public class DeleteImgsBean {

}
