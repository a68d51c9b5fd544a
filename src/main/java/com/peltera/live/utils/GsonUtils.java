/*
 * Converts objects to JSON text and back through one shared Gson instance, writing a null object
 * as the JSON literal null.
 */
package com.peltera.live.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson gson = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        if (object == null) {
            return gson.toJson(JsonNull.INSTANCE);
        } else {
            return gson.toJson(object);
        }
    }

    /**
     * A null or empty string gives null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Taking a Type lets callers read generic types such as a parameterized List; the result must
     * be cast by the caller.
     */
    public static Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
