/*
 * Tests the web screen. For each type extra, the address the WebView last loaded is checked
 * relative to the test server's API root, and the page is fetched over HTTP so its text can be
 * matched. A second test sends a JS-bridge message, then checks that Back walks the WebView
 * history before finishing the activity. The web, loaded and back helpers share the wv_recharge
 * view.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Web pages (the address of each type and of the sign-up page, JS-bridge message, Back through the page history). */
public class WebUrlActivityTest extends AppTest {
    private ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.wv_recharge));
    }

    /**
     * Returns the loaded path relative to the API root, then a space, then the page body, so one
     * regex checks both the address and the content. For example, type 0 with path "6" yields
     * "Hfive/consult?consultId=6 " followed by the page.
     */
    private String loaded(Class<? extends Activity> cls, int type, String path) throws Exception {
        String url = web(start(cls, new Intent(app, cls).putExtra("type", type).putExtra("path", path))).getLastLoadedUrl();
        // The URL must lie under server.api(), or the substring below would cut at the wrong
        // place. The URL is the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith(server.api()));
        return url.substring(server.api().length()) + " " + new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Sends a full key press, down then up, followed by idle so that any posted work finishes.
     */
    private void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void eachTypeLoadsItsPage() throws Exception {
        signIn();
        assertTrue(loaded(WebUrlActivity.class, 0, "6").matches("Hfive/consult\\?consultId=6 .*教资综合素质复习计划.*"));
        // Type 1 takes no path and loads the sign-up page with an empty args value.
        assertTrue(loaded(WebUrlActivity.class, 1, null).matches("Hfive/zhuce\\?args= .*用户协议.*"));
        assertTrue(loaded(WebUrlActivity.class, 2, "1").matches("Hfive/slide/id/1 .*春季班报名优惠.*"));
        // Types 0, 2 and 4 take an id as the path, while type 3 takes a full URL.
        assertTrue(loaded(WebUrlActivity.class, 3, server.api() + "Hfive/slide/id/2").matches("Hfive/slide/id/2 .*名师直播课.*"));
        assertTrue(loaded(WebUrlActivity.class, 4, "2").matches("My/notice_detail/id/2 .*直播课调整通知.*"));
        // BaoMingActivity is checked through the same wv_recharge view and is given a full URL.
        assertTrue(loaded(BaoMingActivity.class, 0, server.api() + "Hfive/team/id/3").matches("Hfive/team/id/3 .*小学教资笔试班.*"));
    }

    @Test
    public void bridgeMessageAndBackThroughHistory() {
        signIn();
        WebUrlActivity a = start(WebUrlActivity.class, new Intent(app, WebUrlActivity.class).putExtra("type", 4).putExtra("path", "1").putExtra("title", "春季班开课通知"));
        assertEquals("春季班开课通知", a.tv_head.getText());
        ShadowWebView w = web(a);
        ((BridgeWebView.Bridge) w.getJavascriptInterface("WebViewJavascriptBridge")).send("{\"type\":1}", "reply");
        idle();
        assertNull(w.getLastEvaluatedJavascript());
        // Two history entries give the first Back a page to return to. After that one goBack, no
        // earlier page remains, so the second Back finishes the activity.
        w.pushEntryToHistory(w.getLastLoadedUrl());
        w.pushEntryToHistory(server.api() + "My/notice_detail/id/2");
        back(a);
        assertEquals(1, w.getGoBackInvocations());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }
}
