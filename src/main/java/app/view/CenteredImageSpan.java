/*
 * Draws an image span so that the image's vertical centre lines up with the midpoint between the
 * font's ascent and descent around the baseline.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片居中
 *
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, final Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // Saving and restoring the canvas keeps the translation from affecting later drawing on
        // the same canvas.
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: y=100, ascent=-40 and descent=10 give (110+60)/2=85; minus half of a 40-high
        // drawable, transY is 65.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 -
                b.getBounds().bottom / 2);

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
