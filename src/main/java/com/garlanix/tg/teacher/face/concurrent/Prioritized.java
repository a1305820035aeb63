/*
 * Lets an object report an integer priority for ordering its execution.
 */
package com.garlanix.tg.teacher.face.concurrent;

/**
 * 执行优先级
 */
public interface Prioritized {
    int getPriority();
}
