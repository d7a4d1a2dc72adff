package com.tools.area.json;

import com.google.gson.JsonParser;

/**
 * Reads the area data: answers its list of provinces, each with its cities.
 */
public class AreaJsonReader {

    public static String read(String areaJson) {
        // The input must be a JSON object with a provinces member; the answer is that member
        // turned back into JSON text.
        return JsonParser.parseString(areaJson).getAsJsonObject().get("provinces").toString();
    }
}
