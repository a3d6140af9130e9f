/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL. Its capacity is one eighth of
 * the heap limit, and entries are measured in bytes by BitmapLruCache.
 */
package app.network;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapImageCache implements ImageLoader.ImageCache{

    public static BitmapImageCache instance = null;
    public static LruCache<String, Bitmap> bitmapCache;


    public BitmapImageCache(){
        final int maxMemory = (int)(Runtime.getRuntime().maxMemory()) / 8;
        // The cache is held in a static field, so each new instance replaces the shared cache for
        // all users of the class.
        bitmapCache = new BitmapLruCache(this, maxMemory);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // An existing entry for the URL is kept, and a second put for the same URL is ignored.
        Bitmap b = bitmapCache.get(url);
        if (b == null) {
            bitmapCache.put(url, bitmap);
        }
    }

}
