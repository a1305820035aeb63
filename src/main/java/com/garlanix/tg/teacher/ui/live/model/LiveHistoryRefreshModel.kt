package com.garlanix.tg.teacher.ui.live.model

/**
 * EventBus event: the live history list must reload.
 */
class LiveHistoryRefreshModel
