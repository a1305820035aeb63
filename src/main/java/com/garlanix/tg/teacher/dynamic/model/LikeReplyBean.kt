/*
 * LikeReplyBean is an empty class with no properties or behavior.
 */
package com.garlanix.tg.teacher.dynamic.model

class LikeReplyBean
