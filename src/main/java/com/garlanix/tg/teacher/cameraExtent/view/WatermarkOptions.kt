package com.garlanix.tg.teacher.cameraExtent.view

/**
 * Per-shot watermark settings; no caller sets any, so it carries none.
 */
class WatermarkOptions
