package com.garlanix.tg.im.receiver;

/**
 * Told by NetworkConnectChangedReceiver whenever connectivity changes.
 */
public interface NetChangeListener {
    void onChangeListener(boolean isOn);
}
