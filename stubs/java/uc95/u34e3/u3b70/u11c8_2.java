package uc95.u34e3.u3b70;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

/**
 * Stand-in for an outside image-picking library that no registry serves under this name (its
 * names are kept as the app calls them): the settings of one pick, which starts the system's
 * pick-an-image screen for a result.
 */
public class u11c8_2 {

    public final Activity activity;
    public final Set<String> mimeTypes;
    public int maxCount = 1;
    public boolean countable;
    public Object imageEngine;

    public u11c8_2(Activity activity, Set<String> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** How many images may be picked. */
    public void Ợ(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Whether the picked images are numbered; the system's screen does not show it. */
    public void మ(boolean countable) {
        this.countable = countable;
    }

    /** What draws the thumbnails; the system's screen draws its own. */
    public void ᇈ(Object imageEngine) {
        this.imageEngine = imageEngine;
    }

    /** Opens the picker; the result comes back under this request code. */
    public void ᰊ(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeTypes.iterator().next());
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
