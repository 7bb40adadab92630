// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): a WebView whose page can
// send messages to the app. The page calls window.WebViewJavascriptBridge.send(data) or
// send(data, "callbackName"); the message goes to the default handler on the main thread, and a
// reply (when a callback name was given) is passed to that page function as a string.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private DefaultHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(DefaultHandler handler) {
        defaultHandler = handler;
    }

    /** The object the page sees as window.WebViewJavascriptBridge. */
    public class Bridge {
        @JavascriptInterface
        public void send(String data) {
            dispatch(data, null);
        }

        @JavascriptInterface
        public void send(String data, String callbackName) {
            dispatch(data, callbackName);
        }
    }

    private void dispatch(final String data, final String callbackName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (defaultHandler == null) return;
                CallBackFunction reply = null;
                if (callbackName != null && callbackName.matches("[A-Za-z_$][\\w$.]*")) {
                    reply = new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            evaluateJavascript(callbackName + "(" + JSONObject.quote(response == null ? "" : response) + ");", null);
                        }
                    };
                }
                defaultHandler.handler(data, reply);
            }
        });
    }
}
