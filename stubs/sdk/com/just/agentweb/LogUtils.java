/* Stand-in for AgentWeb's LogUtils (com.just.agentweb), not served: logs only when AgentWebConfig.DEBUG is on. */
package com.just.agentweb;

import android.util.Log;

final class LogUtils {
    static void i(String tag, String message) {
        if (AgentWebConfig.DEBUG) Log.i(tag, String.valueOf(message));
    }
}
