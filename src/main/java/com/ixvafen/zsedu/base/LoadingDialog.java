package com.ixvafen.zsedu.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.zsedu.R;

/**
 * The loading dialog of ui_dialog_loading (its image is an animation list) that the screens show while
 * they wait for a reply.
 */
class LoadingDialog extends Dialog {

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    void show(String text) {
        ((TextView) findViewById(R.id.tv_text)).setText(text);
        ((AnimationDrawable) ((ImageView) findViewById(R.id.imageView)).getDrawable()).start();
        show();
    }
}
