package com.garlanix.tg.teacher.task.bean;

/**
 * No fields or methods; only the type carries meaning.
 */
public class ShowPopuBean {
}
