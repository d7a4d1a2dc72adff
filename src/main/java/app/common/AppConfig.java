/*
 * Holds app-wide mutable static settings: image addresses, cached values, two voice flags, and
 * voiceDir, a voice folder under external storage that is fixed when the class first loads.
 */
package app.common;

import android.os.Environment;

public class AppConfig {
    public static String primaryIconUrl = "https://assets-one.example/icon/1625454755791-200-105-1.png";
    public static String secondaryIconUrl = "https://assets-two.example/icon/1625454755696-200-105-1.png";
    public static String cachedPath = "";
    public static boolean voiceEnabled;
    public static boolean voiceActive;
    public static String advertImageUrl = "https://assets-ads.example/icon/p/16220988326616399.jpg";

    public static String cachedTitle = "";

    public static final String voiceDir = Environment.getExternalStorageDirectory() + "/appfolder/Downloader/voice/";
}
