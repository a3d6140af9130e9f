/*
 * Network image view that lays itself out as a square and paints its bitmap clipped to a circle.
 * onMeasure shrinks both sides to the smaller one and stores half of it as radius. onDraw then
 * uses radius for the circle's centre and size.
 */
package com.lb.recordIdentify.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class CircleImageView extends NetworkImageView
{

	public Paint paint;
	public float scale;
	public int radius;

	public CircleImageView(Context context)
	{
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas)
	{
		paint = new Paint();
		Drawable drawable = getDrawable();
		if (drawable != null)
		{
			// Drawing relies on the drawable being a BitmapDrawable; with no drawable, the plain
			// image view draws instead.
			BitmapDrawable bd = (BitmapDrawable) drawable;
			Bitmap bitmap = bd.getBitmap();
			BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
														 Shader.TileMode.CLAMP);
			// Scales the shorter bitmap side to the diameter. For example, radius 50 and a 200x300
			// bitmap give 100/200 = 0.5, so the image becomes 100x150, drawn from the top-left,
			// and the circle shows its top 100 pixels.
			scale = (2 * radius) * 1.0f / Math.min(bitmap.getHeight(), bitmap.getWidth());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			bitmapShader.setLocalMatrix(matrix);
			paint.setShader(bitmapShader);
			canvas.drawCircle(radius, radius, radius, paint);
		}
		else
		{
			super.onDraw(canvas);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int minus = Math.min(width, height);
		radius = minus / 2;
		setMeasuredDimension(minus, minus);
	}
}
