package com.ixvafen.zsedu.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.zsedu.utils.ToolsUtils;

/**
 * The application: keeps the app context and the stored settings, records the screen width and
 * starts the push service.
 */
public class BaseApp extends Application {

    private static Context context;
    private static Model model;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        model = new Model(context);
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static Model getModel() {
        return model;
    }

    /**
     * Settings stored in the SharedPreferences "zsedu" (UserUtil keeps the signed-in user there too).
     */
    public static class Model {
        private final SharedPreferences sp;

        Model(Context context) {
            sp = context.getSharedPreferences("zsedu", Context.MODE_PRIVATE);
        }

        /**
         * "" until the intro page has been passed.
         */
        public String getIsIntro() {
            return sp.getString("isIntro", "");
        }

        public void setIsIntro(String isIntro) {
            sp.edit().putString("isIntro", isIntro).apply();
        }

        public String getPassword() {
            return sp.getString("password", "");
        }

        public void setPassword(String password) {
            sp.edit().putString("password", password).apply();
        }

        /**
         * Forgets the signed-in user (UserUtil's "user") and the password; the intro stays seen.
         */
        public void clear() {
            sp.edit().remove("user").remove("password").apply();
        }
    }
}
