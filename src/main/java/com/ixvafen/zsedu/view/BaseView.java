/*
 * Lists the calls a presenter makes on its screen: the context, a message, navigation, and two
 * pairs of dialog show and dismiss calls.
 */
package com.ixvafen.zsedu.view;

import android.content.Context;

/**
 * What every presenter calls on its screen.
 */
public interface BaseView {
    Context getContext();

    void snb(String text);

    void startActivity(Class<?> clazz);

    void finishActivity();

    void showDialog();

    void dismissDialog();

    void showDialogLoading();

    void dissmissDialogLoading();
}
