package com.ixvafen.zsedu.network;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Receives a reply envelope {code, msg, data}: code 200 parses data into T (the anonymous subclass's type
 * argument) and calls onSuccess; any other code, or a network or parse error, shows a message on rootView.
 * completeDialog() runs when the call has ended, either way.
 */
public abstract class SubscriberRes<T> extends Subscriber<JsonObject> {
    public View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T data);

    public abstract void completeDialog();

    @Override
    public void onNext(JsonObject reply) {
        JsonElement code = reply.get("code");
        if (code != null && !code.isJsonNull() && code.getAsInt() == 200) {
            onSuccess(parse(reply.get("data")));
        } else {
            JsonElement msg = reply.get("msg");
            show(msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
        }
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("SubscriberRes", "request failed", e);
        show(e instanceof JsonParseException ? "数据解析失败" : "网络连接失败");
        completeDialog();
    }

    private T parse(JsonElement data) {
        Type type = Object.class;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return new Gson().fromJson(data, type);
    }

    private void show(String text) {
        if (rootView == null) {
            Log.e("SubscriberRes", text);
            return;
        }
        try {
            Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            // the view is no longer in a window (screen closed): a toast still tells the user
            Toast.makeText(rootView.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
