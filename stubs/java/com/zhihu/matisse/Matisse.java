package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse, the image-picking library, which no registry serves: picks images through
 * the system's pick-an-image screen and hands back the paths of the picked files.
 */
public class Matisse {

    /** The application that last opened the picker; picked content is copied to its cache. */
    public static Context context;

    public final Activity activity;

    public Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        context = activity.getApplicationContext();
        return new Matisse(activity);
    }

    /** Picks files of these kinds. */
    public SelectionCreator choose(Set<String> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The paths of the images in a pick's result. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Unlike Matisse, which answers the picked files' own paths, content not under a file
            // URI is copied to the cache.
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri));
        }
        return paths;
    }

    /** Copies picked content to a file of the cache and answers its path. */
    public static String copy(Uri uri) {
        File file = new File(context.getCacheDir(), "picked-" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
