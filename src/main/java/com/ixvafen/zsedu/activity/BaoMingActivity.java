/*
 * Shows a course detail page in a JavaScript-bridged web view with a call button. Setup enables
 * JavaScript, installs a default bridge handler and a client, shows a loading dialog and loads the
 * URL from the "path" extra; the client hides the dialog when the page finishes. The call button
 * reads the "tel" extra and asks for confirmation in a dialog before dialing, and the back key
 * walks the web view's history before leaving the activity.
 */
package com.ixvafen.zsedu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.BridgeBean;
import com.ixvafen.zsedu.presenter.WebUrlPresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;

public class BaoMingActivity extends ToolBarActivity<WebUrlPresenter> {
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    @Bind(R.id.tv_call)
    TextView tv_call;
    /**
     * The URL read from the "path" extra, kept after it is loaded.
     */
    public String url;

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        // The loading dialog stays up until MyWebViewClient.onPageFinished dismisses it.
        showDialogLoading();
        Log.e("TAG", "进入H5加载页");
        url = getIntent().getStringExtra("path");
        wv_recharge.loadUrl(url);
    }

    @Override
    protected String provideTitle() {
        return "课程详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_baoming;
    }

    @OnClick(R.id.tv_call)
    protected void message(View view) {
        if (view.getId() == R.id.tv_call) {
            String tel = getIntent().getStringExtra("tel");
            // When StringUtil.isEmpty reports the number empty, only a toast is shown and no
            // dialog is built.
            if (StringUtil.isEmpty(tel)) {
                ToolsUtils.toast(getContext(), "获取手机号失败");
            } else {
                callPhone(tel);
            }
        }
    }

    /**
     * Built on the first callPhone and reused afterwards.
     */
    private AlertDialog dialog;

    public void callPhone(final String phone) {
        // Later calls re-show the first dialog, so the number shown and dialed stays the one
        // passed the first time.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否拨打话：" + phone)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // so it runs only after the user confirms.
                            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
                        }
                    }).setPositiveButton("取消", null).show();
        } else {
            dialog.show();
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

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dissmissDialogLoading();
            // Network images are allowed once loading is done.
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            // Bridge messages are parsed with Gson into a BridgeBean only when a callback function
            // is supplied.
            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridgeBean = gson.fromJson(data, BridgeBean.class);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates within the web view while it has history; otherwise the default back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
