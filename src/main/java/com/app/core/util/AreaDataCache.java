package com.app.core.util;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.wh.mitao.R;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The area data shipped with the app (res/raw/area.json), read once; empty when it cannot be read.
 */
public class AreaDataCache {

    public static String areaJson;

    public static String getAreaJson() {
        // The result is cached, including the empty string after a failed read, so the file is
        // read at most once.
        if (areaJson == null) {
            try (InputStream in = BaseApplication.getContext().getResources().openRawResource(R.raw.area)) {
                // "\A" matches only at the start of input, so next() returns the whole file as one
                // token. An empty file throws and becomes "".
                areaJson = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } catch (Exception e) {
                areaJson = "";
            }
        }
        return areaJson;
    }
}
