/* Replacement for AgentWeb (not served): the WebViewClient type AgentWeb's builder takes. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
