/*
 * Button that, while progress display is on, paints a filled bar behind its text, with the bar's
 * width following progress between lowerLimitProgress and upperLimitProgress. setStartProgress
 * turns the display on and resets progress to the lower limit, and setProgress updates it and
 * requests a redraw. onDraw sizes the bar from the width and height caught in onMeasure. Once
 * progress reaches the upper limit or leaves the range, onDraw swaps in a fixed frame background
 * and turns the display off.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.util.DimenUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

public class DownloadProgressButton extends AppCompatButton
{
	public int width;
	public int height;
	//进度条最大和最小值
	public int upperLimitProgress=100;
	public int lowerLimitProgress;
	//进度条的进度
	public int progress;
	//进度条是否显示
	public boolean progressShow;
	public float isCircleStartEndPointBarWidth = 1;
	//边框圆角半径
	public int cornerRadius = DimenUtils.toDp(R.dimen.dp_5);
	public GradientDrawable borderDrawable = new GradientDrawable();
	public GradientDrawable progressDrawable = new GradientDrawable();
	public DownloadProgressButton(Context context)
	{
		this(context, null);
	}

	public DownloadProgressButton(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		borderDrawable.setStroke(1,context.getResources().getColor(R.color.color_3A4AFB));
		borderDrawable.setColor(context.getResources().getColor(R.color.white));
		borderDrawable.setCornerRadius(cornerRadius);

		progressDrawable.setColor(context.getResources().getColor(R.color.color_9EA6FB));
		progressDrawable.setCornerRadius(cornerRadius*2);
		progressShow = false;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		if (progressShow)
		{
			if (progress >= lowerLimitProgress && progress <= upperLimitProgress)
			{
				// The bar's share of the width is (progress - lower) / (upper - lower), so upper
				// must exceed lower. With a range of 0 to 100, progress 40 and width 300, the bar
				// is 120 wide and ends at 119.
				float progressWidth = (float) (progress - lowerLimitProgress) / (upperLimitProgress - lowerLimitProgress) * width;
				int progressHeight = (int) (height - isCircleStartEndPointBarWidth);
				int progressRight = (int) (progressWidth - isCircleStartEndPointBarWidth);
				if (progressWidth < cornerRadius * 2)
				{
					// 进度较短时按宽度调整进度条高度
					float ratio = cornerRadius * 2 / progressWidth;
					// For a bar narrower than two corner radii, the height works out to r +
					// progressWidth / 2. With r 10 and width 10, ratio is 2 and height is (2 + 1)
					// * 5 = 15.
					progressHeight = (int) ((ratio + 1.0F) * (cornerRadius / ratio));
				}
				// At or below one corner radius the bounds are not updated, so the drawable keeps
				// its last bounds.
				if (progressWidth > cornerRadius)
				{
					progressDrawable.setBounds(2, 2, progressRight, progressHeight);
				}
				progressDrawable.draw(canvas);
				if (progress == upperLimitProgress)
				{
					setBackgroundDrawable(UiHandler.getDrawable(R.drawable.shape_frame_dark_blue1));
					progressShow = false;
				}
			}
			else
			{
				progressShow = false;
				setBackgroundDrawable(UiHandler.getDrawable(R.drawable.shape_frame_dark_blue1));
			}
		}
		// The text is drawn after the bar so it stays on top.
		super.onDraw(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Uses the sizes offered by the parent's specs, not the measured ones.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);

		progressDrawable.setCornerRadius(cornerRadius * 2);
		borderDrawable.setCornerRadius(cornerRadius);
	}

	/**
	 * 进度条最大值
	 */
	public void setMaxProgress(int maxProgress)
	{
		upperLimitProgress = maxProgress;
	}

	/**
	 * 进度条最小值
	 */
	public void setMinProgress(int minProgress)
	{
		lowerLimitProgress = minProgress;
	}

	/**
	 * 设置进度条当前值
	 */
	public void setProgress(int value)
	{
		if (progressShow)
		{
			progress = value;
			setBackgroundDrawable(UiHandler.getDrawable(R.drawable.shape_frame_dark_blue1));
			invalidate();
		}
	}

	/**
	 * 设置进度条是否显示
	 */
	public void setStartProgress(boolean progress)
	{
		progressShow = progress;
		// Restarts from the lower limit each time, whether display is being turned on or off.
		this.progress = lowerLimitProgress;
		invalidate();
	}

	/**
	 * 只有当进度条显示时，设置进度才有效
	 */
	public boolean isInProgress()
	{
		return progressShow;
	}
}
