// Stand-in for Material's Dialog (com.rey.material.app): a plain android.app.Dialog with the
// chainable setters the app calls (background colour, title colour, content layout, cancelable).
package com.rey.material.app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {

    public Dialog(Context context) {
        super(context);
    }

    public Dialog backgroundColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /** Colours the title, when the window shows one. */
    public Dialog titleColor(int color) {
        View title = getWindow().getDecorView().findViewById(android.R.id.title);
        if (title instanceof TextView) ((TextView) title).setTextColor(color);
        return this;
    }

    public Dialog contentView(int layoutId) {
        setContentView(layoutId);
        return this;
    }

    public Dialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
