/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package com.garlanix.tg.teacher.mvp;

public interface BaseLightView {
}
