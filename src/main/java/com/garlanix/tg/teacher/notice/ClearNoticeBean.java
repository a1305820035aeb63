/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.garlanix.tg.teacher.notice;

public class ClearNoticeBean {

}
