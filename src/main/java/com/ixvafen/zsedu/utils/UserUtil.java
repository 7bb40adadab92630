/*
 * Stores, reads and removes the signed-in user as Gson JSON in private preferences, reached
 * through the application context.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.zsedu.base.BaseApp;
import com.ixvafen.zsedu.beans.UserBean;

/**
 * The signed-in user, kept as JSON under "user" in the SharedPreferences "zsedu".
 */
public class UserUtil {
    private static final String PREFS = "zsedu";
    private static final String KEY_USER = "user";

    private static SharedPreferences prefs() {
        return BaseApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // null when nobody is stored
    public static UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        // A missing key means nobody is stored; otherwise Gson builds the bean from the saved
        // JSON.
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.class);
    }

    public static void putUser(UserBean user) {
        // commit() writes synchronously before returning, so a getUser() right after sees the new
        // value. Its boolean result is ignored.
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
    }

    public static void removeUserInfo() {
        prefs().edit().remove(KEY_USER).commit();
    }
}
