/*
 * Bitmap helpers. They pick a sample size for down-scaled decoding, download an image over HTTP
 * and decode it, decode a drawable resource in two passes, and release an ImageView's bitmap.
 * decodeSampledResource relies on calculateInSampleSize reading the outWidth and outHeight that
 * its bounds-only first pass fills in.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

public class BitmapUtil {

    /**
     * Picks the largest power of two that keeps both decoded sides at or above the requested size.
     * Example: 4000x3000 with 1000x1000 requested gives halves of 2000x1500. Size 1 passes the
     * check, so the size doubles to 2. At 2 the halves are 1000x750, and 750 < 1000 stops the
     * loop, so the result is 2 and the decoded image is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Blocking network I/O on the calling thread, so it cannot run on the main thread. It returns
     * null for a malformed URL, an I/O failure, or data BitmapFactory cannot decode. The finally
     * block disconnects whenever a connection was opened.
     */
    public static Bitmap loadBitmapFromUrl(String bitmapUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(bitmapUrl);
            connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (MalformedURLException e) {
            Timber.d(e, "Invalid notification image url : %s", bitmapUrl);
            return null;
        } catch (IOException e) {
            Timber.d(e, "Cannot decode image url to bitmap : %s", bitmapUrl);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static Bitmap decodeSampledResource(Resources resources, int res, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass returns no bitmap and only fills the options'
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, res, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, res, options);
    }

    /**
     * Recycles the bitmap inside a BitmapDrawable, detaches the drawable's callback and clears the
     * image. Any Throwable raised in these steps is swallowed, so the call never throws.
     */
    public static void recycleImage(ImageView imageView) {
        if (imageView == null) return;

        try {
            Drawable drawable = imageView.getDrawable();

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.getBitmap().recycle();
            }

            drawable.setCallback(null);
            imageView.setImageBitmap(null);
        } catch (Throwable ignored) {
        }
    }
}
