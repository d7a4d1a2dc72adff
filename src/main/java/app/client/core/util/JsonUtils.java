/*
 * Wraps one shared Gson instance. fromJsonList builds the ArrayList<T> type at runtime because a
 * Class alone does not carry the list's element type.
 */
package app.client.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON to and from the app's models.
 */
public class JsonUtils {

    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> type) {
        // A null or empty json string gives null, not an empty list.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
