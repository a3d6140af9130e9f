/*
 * An LruCache whose entry size is the bitmap's byte count, row bytes times height, so its capacity
 * is a byte budget.
 */
package app.network;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap>{


    public BitmapLruCache(BitmapImageCache instance, int cacheSize) {
        super(cacheSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        int k = value.getRowBytes() * value.getHeight();
        return k;
    }
}
