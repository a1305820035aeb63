/* Stand-in for AgentWeb's QuickCallJs (com.just.agentweb), not served: calls a page JavaScript function with string arguments. */
package com.just.agentweb;

public interface QuickCallJs {
    void quickCallJs(String method, String... params);
}
