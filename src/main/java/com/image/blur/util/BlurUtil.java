package com.image.blur.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BlurUtil {

    /**
     * With 8, an 800x600 bitmap shrinks to 100x75 and is stretched back to 800x600; a larger value
     * blurs more.
     */
    public static final int SCALE = 8;

    /**
     * Blurs the bitmap off the main thread, by shrinking it and stretching it back, and hands the
     * result to the observer on the main thread.
     */
    public static void blur(Context context, final Bitmap bitmap, Observer<Bitmap> observer) {
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Math.max keeps a side under 8 pixels from scaling to 0, which createScaledBitmap
                // refuses.
                Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / SCALE),
                        Math.max(1, bitmap.getHeight() / SCALE), true);
                // The input bitmap is left untouched, and the observer gets a new one of the same
                // size.
                return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
