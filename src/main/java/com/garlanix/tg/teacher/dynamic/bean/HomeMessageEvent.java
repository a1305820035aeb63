package com.garlanix.tg.teacher.dynamic.bean;

/**
 * Event that asks MainActivity to switch to its last tab (posted from a notice item).
 */
public class HomeMessageEvent {
}
