package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * des:点击评论回复的button
 */
public class ReplyEvent implements Serializable {
}
