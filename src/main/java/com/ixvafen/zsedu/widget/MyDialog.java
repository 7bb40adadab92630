package com.ixvafen.zsedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.zsedu.R;

/**
 * Input dialog (layout ui_dialog_my): a title, an edit field tv_edit, a cancel button that closes it
 * and a confirm button that hands the dialog to the listener.
 */
public class MyDialog extends Dialog {

    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    public MyDialog(Context context, final DCListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_my);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightBtnClick(MyDialog.this);
            }
        });
    }

    /**
     * The text of the TextView or EditText with this id.
     */
    public String getText(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    public MyDialog setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
}
