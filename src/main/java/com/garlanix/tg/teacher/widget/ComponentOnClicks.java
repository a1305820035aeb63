/*
 * Click callback that KnowComponent invokes when its button is tapped.
 */
package com.garlanix.tg.teacher.widget;

/**
 * 组件点击的类 指引图方法调用
 */
interface ComponentOnClicks {
    void onClick();
}
