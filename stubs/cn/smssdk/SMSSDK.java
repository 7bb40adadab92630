// Stand-in for MobTech's SMS SDK (cn.smssdk.SMSSDK), a working replacement: no text message is
// sent. getVerificationCode makes a random 4-6 digit code for the phone and writes it to the log
// (tag "SMSSDK", "code for <phone>: <code>"); submitVerificationCode compares against it. The
// registered handlers hear the outcome on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    /** Last code sent, per country + phone; it stays valid until a new one is requested. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (!handlers.contains(handler)) handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void getVerificationCode(String country, String phone) {
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        synchronized (codes) {
            codes.put(country + " " + phone, code.toString());
        }
        Log.i("SMSSDK", "code for " + phone + ": " + code);
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, info(country, phone));
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (codes) {
            sent = codes.get(country + " " + phone);
        }
        if (sent != null && sent.equals(code == null ? null : code.trim())) {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, info(country, phone));
        } else {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    private static Map<String, Object> info(String country, String phone) {
        Map<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        return data;
    }

    /** Posts the outcome to the main thread and hands it to the handlers registered by then. */
    private static void deliver(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> now;
                synchronized (handlers) {
                    now = new ArrayList<>(handlers);
                }
                for (EventHandler h : now) h.afterEvent(event, result, data);
            }
        });
    }
}
