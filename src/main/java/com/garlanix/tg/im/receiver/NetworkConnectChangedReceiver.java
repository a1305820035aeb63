/*
 * Broadcast receiver that reports connectivity to the single listener given at construction,
 * turning each broadcast into one connected-or-not flag.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered at run time for android.net.conn.CONNECTIVITY_CHANGE; passes on whether a network is
 * now connected.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final NetChangeListener listener;

    public NetworkConnectChangedReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline, so the
        // listener gets false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        listener.onChangeListener(info != null && info.isConnected());
    }
}
