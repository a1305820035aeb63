package com.garlanix.tg.teacher.task.bean;

/**
 * Has no members; instances differ from one another only by type.
 */
public class RvOverviewBean {
}
