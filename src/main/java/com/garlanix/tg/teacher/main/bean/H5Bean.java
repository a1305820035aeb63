package com.garlanix.tg.teacher.main.bean;

/**
 * Event asking the open H5 page to reload (posted after a class dynamic is published).
 */
public class H5Bean {
}
