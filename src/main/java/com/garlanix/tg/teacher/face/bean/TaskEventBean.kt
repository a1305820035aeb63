/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.garlanix.tg.teacher.face.bean

class TaskEventBean
