/*
 * Static-only helper; the private constructor prevents creating instances.
 */
package com.just.agentweb;

import android.app.Activity;

public class AgentHelper {

    private AgentHelper() {
    }

    public static void bindAgentWeb(AgentWeb agentWeb, Activity activity) {
    }


}
