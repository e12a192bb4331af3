/*
 * Parses JSON into typed objects or lists through one shared Gson instance.
 */
package com.zeus.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // TypeToken builds List<clazz> at runtime because a plain List type carries no element
        // type; Gson would otherwise yield untyped map elements.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
