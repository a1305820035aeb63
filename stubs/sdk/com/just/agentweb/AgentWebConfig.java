/* Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb), not served: global switches. */
package com.just.agentweb;

public class AgentWebConfig {
    /** Turns on AgentWeb's LogUtils output. */
    public static boolean DEBUG = false;
}
