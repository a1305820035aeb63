/*
 * Receives the position of the image being switched to.
 */
package com.garlanix.tg.teacher.ui.image.listener;

/**
 * 图片切换触发回调
 */
public interface ImageSwitchListener {

	void onImageSwitch(int position);
}
