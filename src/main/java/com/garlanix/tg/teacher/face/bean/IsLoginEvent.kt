/*
 * Immutable holder for one login flag, which is false when no argument is given.
 */
package com.garlanix.tg.teacher.face.bean

class IsLoginEvent @JvmOverloads constructor(val isLogin: Boolean = false)
