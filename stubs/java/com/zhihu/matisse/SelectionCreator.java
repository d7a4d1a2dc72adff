package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

/**
 * Stand-in for Matisse, the image-picking library, which no registry serves: the settings of one
 * pick, which starts the system's pick-an-image screen for a result.
 */
public class SelectionCreator {

    public final Activity activity;
    public final Set<String> mimeTypes;
    public int maxCount = 1;
    public boolean countable;
    public Object imageEngine;

    public SelectionCreator(Activity activity, Set<String> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** How many images may be picked. */
    public void maxSelectable(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Whether the picked images are numbered; the system's screen does not show it. */
    public void countable(boolean countable) {
        this.countable = countable;
    }

    /** What draws the thumbnails; the system's screen draws its own. */
    public void imageEngine(Object imageEngine) {
        this.imageEngine = imageEngine;
    }

    /** Opens the picker; the result comes back under this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeTypes.iterator().next());
        // Unlike Matisse, which caps picks at maxCount, this only allows several, with no limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
