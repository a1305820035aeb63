/*
 * Declares an empty class with no fields or behavior.
 */
package com.garlanix.tg.teacher.ui.pay.model

class BindCardEvent {

}
