package core.base.common.util;

import com.dasc.base_self_innovate.base_.BaseApplication;

import app.update.download.CacheFiles;

public class CacheUtils {

    /** Deletes the files of the app's cache. */
    public static void clear() {
        // Takes the cache directory from the application context, so callers need no Context.
        CacheFiles.deleteRecursively(BaseApplication.getContext().getCacheDir());
    }
}
