/* Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb), not served: the base of chrome clients an AgentWeb uses. */
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
