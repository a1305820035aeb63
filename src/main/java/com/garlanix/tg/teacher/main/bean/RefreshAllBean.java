package com.garlanix.tg.teacher.main.bean;

/**
 * 刷新页面
 */
public class RefreshAllBean {
}
