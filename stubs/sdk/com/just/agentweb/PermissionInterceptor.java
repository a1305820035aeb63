/* Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb), not served: may veto an action that needs permissions (true = stop). */
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
