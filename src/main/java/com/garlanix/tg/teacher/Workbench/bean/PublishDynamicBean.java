package com.garlanix.tg.teacher.Workbench.bean;

/**
 * Event posted once a dynamic is published; the gallery screens that led to it close.
 */
public class PublishDynamicBean {
}
