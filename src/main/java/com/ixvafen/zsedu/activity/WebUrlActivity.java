/*
 * Shows a web page in a WebView with a JavaScript bridge, building the URL from the intent extras
 * "type" and "path". A loading dialog is shown on entry and dismissed when the page finishes
 * loading. Back steps through the WebView's history before leaving the activity.
 */
package com.ixvafen.zsedu.activity;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.BridgeBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.presenter.WebUrlPresenter;

/**
 * 加载h5页面
 */
public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {

    /**
     * Filled by the generated WebUrlActivity$$ViewBinder.
     */
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    public String url;
    private AlertDialog dialog;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));//使点击链接后不使用其他的浏览器打开。
        showDialogLoading();//进入页面时显示加载页面
        String path = getIntent().getStringExtra("path");
        Log.e("TAG", "进入H5加载页");
        // type defaults to 0 when absent. Types 0, 2 and 4 append path to an endpoint under
        // Const.getApi(); for example, type 2 with path "7" loads
        // Const.getApi()+"Hfive/slide/id/7". Type 1 ignores path, type 3 uses path as the full
        // URL, and any other value loads no page.
        if (getIntent().getIntExtra("type", 0) == 0) {
            url = Const.getApi() + "Hfive/consult?consultId=" + path;
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            url = Const.getApi() + "Hfive/zhuce?args=";
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            url = Const.getApi() + "Hfive/slide/id/" + path;
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            url = path;
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 4) {
            url = Const.getApi() + "My/notice_detail/id/" + path;
            wv_recharge.loadUrl(url);
        }
    }

    /**
     * Receives bridge messages that have no named handler, and parses the message JSON into a
     * BridgeBean only when a callback function is supplied.
     */
    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridgeBean = gson.fromJson(data, BridgeBean.class);
            }
        }
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //结束时关掉加载页面
            dissmissDialogLoading();
            // Allows network images once the page has finished loading.
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//返回键
            // Back goes to the previous page while the WebView has history; otherwise the
            // activity's normal back handling runs.
            if (wv_recharge.canGoBack()) { //表示按返回键时的操作
                wv_recharge.goBack();   //后退
                return true;    //已处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }
}
