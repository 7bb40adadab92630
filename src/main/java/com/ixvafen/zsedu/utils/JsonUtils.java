/*
 * Wraps one shared Gson instance behind static helpers. They turn objects into JSON text, and turn
 * JSON text or a JsonObject back into objects of a given class or type.
 */
package com.ixvafen.zsedu.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * Shared by every helper and handed out by getGson(), so callers all use the same default Gson
     * settings.
     */
    private static Gson mGson = new Gson();

    /**
     * 将对象序列化为JSON string.
     */
    public static <T> String serialize(T target) {
        return mGson.toJson(target);
    }

    /**
     * 将JSON string反序列化成对象.
     */
    public static <T> T deserialize(String jsonString, Class<T> type) throws JsonSyntaxException {
        return mGson.fromJson(jsonString, type);
    }

    /**
     * 将JSONObject转换成对象.
     */
    public static <T> T deserialize(JsonObject jsonObject, Class<T> type) throws JsonSyntaxException{
        return mGson.fromJson(jsonObject, type);
    }

    /**
     * 将JSON转换为集合.
     */
    public static <T> T deserialize(String json, Type type) throws JsonSyntaxException {
        // Takes a reflective Type instead of a Class, so generic targets such as a list of beans
        // keep their element type.
        return mGson.fromJson(json, type);
    }

    /**
     * 获取gson对象
     */
    public static Gson getGson() {
        return mGson;
    }
}
