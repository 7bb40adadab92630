// Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd.jsbridge): receives the messages a
// page sends through BridgeWebView. This base one answers every message that asks for a reply
// with an empty reply; screens subclass it.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
    /** function is null when the page asked for no reply. */
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
