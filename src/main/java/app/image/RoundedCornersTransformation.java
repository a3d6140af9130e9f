/*
 * Glide bitmap transformation that cuts the largest centered region with the target's aspect ratio
 * out of the source bitmap and draws it into a pooled bitmap, clipped to a rounded rectangle. Each
 * corner has its own radius, given in target pixels and scaled up to source pixels. The corners
 * are drawn through a clamped BitmapShader offset by half the trimmed margin. The radius fields
 * are mutable, and transform scales them in place.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    /**
     * Takes the bitmap pool from Glide's singleton for this context and uses it both for the
     * output bitmap and for the returned resource.
     */
    public RoundedCornersTransformation(Context context, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> D, int outWidth, int outHeight) {
        Bitmap inputBitmap = D.get();
        int width;
        int height;
        if(outWidth > outHeight){// 横图
            width = inputBitmap.getWidth();
            height = (int)(inputBitmap.getWidth() * ((float)outHeight / outWidth));
            // The full-width crop would be taller than the source. For a 1000x400 source and a
            // 200x100 target, height is capped at 400 and width becomes 400 * 2 = 800.
            if(height > inputBitmap.getHeight()){
                height = inputBitmap.getHeight();
                width = (int)(inputBitmap.getHeight() * ((float)outWidth / outHeight));
            }
        }else if(outWidth < outHeight){// 竖图
            height = inputBitmap.getHeight();
            width = (int)(inputBitmap.getHeight() * ((float)outWidth / outHeight));
            // In the same way for portrait, if the full-height crop is too wide, width is capped
            // at the source width and height follows the ratio.
            if(width > inputBitmap.getWidth()){
                width = inputBitmap.getWidth();
                height = (int)(inputBitmap.getWidth() * ((float)outHeight / outWidth));
            }
        }else{// 正方形
            // Square targets take the shorter source side, so 1000x800 becomes 800x800.
            width = height = Math.min(inputBitmap.getWidth(), inputBitmap.getHeight());
        }

        // 根据大图的比例调整四个圆角的半径比例
        float multiple = (float) height / outHeight;
        // Example: a crop height of 500 over an outHeight of 100 gives a multiple of 5, so a
        // 10-pixel radius becomes 50 source pixels. A second call on the same instance would scale
        // the already-scaled values again.
        topLeftRadius *= multiple;
        bottomLeftRadius *= multiple;
        topRightRadius *= multiple;
        bottomRightRadius *= multiple;

        // The pool may return null when it holds no bitmap of this size and config, and then a
        // fresh ARGB_8888 bitmap is allocated.
        Bitmap reusable = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if(null == reusable){
            reusable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(reusable);
        Paint mPaint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(inputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int deltaWidth = inputBitmap.getWidth() - width;
        int deltaHeight = inputBitmap.getHeight() - height;
        if (deltaWidth != 0 || deltaHeight != 0) {// 如果原图进行了裁切
            Matrix matrix = new Matrix();
            // Shifts the source so the crop sits in the center. For the 1000x800 to 1000x500 case,
            // deltaHeight is 300, so the shader moves up 150. Integer division truncates odd
            // margins toward zero.
            matrix.setTranslate(-deltaWidth / 2, -deltaHeight / 2);
            bitmapShader.setLocalMatrix(matrix);
        }
        mPaint.setShader(bitmapShader);
        mPaint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Path.addRoundRect reads four x/y radius pairs, clockwise from top-left, so each corner
        // puts the same value in both slots.
        float[] radiusArr = new float[8];
        radiusArr[0] = radiusArr[1] = topLeftRadius;
        radiusArr[2] = radiusArr[3] = topRightRadius;
        radiusArr[4] = radiusArr[5] = bottomRightRadius;
        radiusArr[6] = radiusArr[7] = bottomLeftRadius;
        Path mPath = new Path();
        mPath.addRoundRect(rectF, radiusArr, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
        // Wraps the drawn bitmap so Glide can hand it back to the same pool once it is released.
        return BitmapResource.obtain(reusable, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

}
