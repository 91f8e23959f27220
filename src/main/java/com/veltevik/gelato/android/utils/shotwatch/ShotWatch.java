/*
 * Reports screenshots by watching the media store. Once register (or start) has attached the
 * observer, every change under the external images collection reaches checkImage on the main
 * thread. checkImage reads the changed row and calls the listener when three things hold: the
 * image was added within MAX_AGE_SECONDS, its lower-cased path and name contain "screenshot", and
 * that text differs from the last one reported. lastPath is the only state carried between
 * changes, and it stops a second notice for the same image. unregister (or stop) detaches the
 * observer.
 */
package com.veltevik.gelato.android.utils.shotwatch;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new images and calls the listener when one looks like a
 * screenshot (its path or name contains "screenshot" and it was added in the last few seconds).
 */
public class ShotWatch {
    /**
     * DATE_ADDED is in seconds since the epoch, so the window is in seconds too. For example, an
     * image added at 1000 is recent at 1008 (8 ≤ 10) but not at 1011.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final ContentResolver contentResolver;
    private final Listener listener;
    private final ContentObserver observer;
    private String lastPath;

    public ShotWatch(ContentResolver contentResolver, Listener listener) {
        this.contentResolver = contentResolver;
        this.listener = listener;
        // The handler is bound to the main looper, so onChange, the cursor query and the listener
        // call all run on the main thread.
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkImage(uri);
            }
        };
    }

    public void register() {
        // Passing true for descendants lets row URIs such as the collection URI plus "/123" reach
        // the observer, and not just the collection URI itself.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        contentResolver.unregisterContentObserver(observer);
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    private void checkImage(Uri uri) {
        // A null uri, or a change outside the external images collection, is dropped before any
        // query is made.
        if (uri == null || !uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            return;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // The query is sorted newest first, so when the uri is the whole collection, moveToFirst
        // lands on the latest image.
        try (Cursor cursor = contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and the
            // catch below absorbs it.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            long added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            // A null path or name becomes empty, and ROOT lower-casing lets names like
            // "Screenshot_1.png" match regardless of case or locale.
            String text = ((path == null ? "" : path) + "/" + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            boolean recent = System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS;
            // lastPath is updated only on a match, so a repeat change for the same path and name
            // stays silent.
            if (recent && text.contains("screenshot") && !text.equals(lastPath)) {
                lastPath = text;
                listener.onScreenshotTaken();
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission to read images: screenshots go unnoticed
        }
    }

    public interface Listener {
        void onScreenshotTaken();
    }
}
