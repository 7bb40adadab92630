/*
 * Settings screen showing the cache size and app version, with rows to open ChangeActivity, clear
 * the cache, check for updates and log out. message routes each tap; clearing and logging out
 * first show a full-screen confirmation popup. Both popups are stored in the same window field,
 * which their listeners read, so the popup those listeners dismiss is always the most recently
 * created one. No presenter is created, and the screen calls the utility classes directly.
 */
package com.ixvafen.zsedu.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.utils.CleanMessageUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;

public class SettingActivity extends ToolBarActivity {
    @Bind(R.id.tv_clean)
    TextView tv_clean;
    @Bind(R.id.tv_update)
    TextView tv_update;
    public PopupWindow window;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Fallback shown when reading the cache size throws; it matches the text written after a
        // clear.
        String size = "0.00KB";
        try {
            size = CleanMessageUtil.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextUtil.setText(tv_clean, size);
        // Prefixes the version name, so a version name of 1.2 is shown as V1.2.
        TextUtil.setText(tv_update, "V" + ToolsUtils.getVerName(getContext()));
    }

    @OnClick({R.id.ll_change, R.id.ll_clean, R.id.ll_update, R.id.tv_exit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                startActivity(ChangeActivity.class);
                break;
            case R.id.ll_clean:
                showPopwindowClean();
                break;
            case R.id.ll_update:
                // No version check is made; this row always shows a toast saying the app is
                // already the latest version.
                ToolsUtils.toast(getContext(), "已是最新版本");
                break;
            case R.id.tv_exit:
                showPopwindowExit();
                break;
        }
    }

    private void showPopwindowClean() {
        View customView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_clean, null);
        // The popup is full-screen and focusable so it takes touches and the back key.
        // ColorDrawable takes an ARGB value, which gives a translucent black backdrop over the
        // settings.
        window = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored to tv_head from the toolbar base class, with zero offsets.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_no = (TextView) customView.findViewById(R.id.tv_no);
        TextView tv_sure = (TextView) customView.findViewById(R.id.tv_sure);
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, writes the same 0.00KB text used as the initial fallback instead
                // of measuring again.
                CleanMessageUtil.clearAllCache(getContext());
                TextUtil.setText(tv_clean, "0.00KB");
                window.dismiss();
            }
        });
        //取消
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Tapping the popup's root layout dismisses it, the same as cancel.
        LinearLayout ll_setting = (LinearLayout) customView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    private void showPopwindowExit() {
        // Same popup setup as the clean dialog, but with the exit layout.
        View customView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_exit, null);
        window = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_no = (TextView) customView.findViewById(R.id.tv_no);
        TextView tv_sure = (TextView) customView.findViewById(R.id.tv_sure);
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved user, then finishes both the main screen, through its static
                // reference, and this screen, so neither stays in the back stack.
                UserUtil.removeUserInfo();
                MainActivity.mMainActivity.finish();
                finish();
                window.dismiss();
            }
        });
        //取消
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = (LinearLayout) customView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
