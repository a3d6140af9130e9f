/*
 * A multi-line EditText that turns a two-finger pinch into four discrete text-size levels and
 * shows the result in a short-lived toast dialog. onTouchEvent watches raw pointer moves, thins
 * them by time and distance, and feeds the survivors to a ScaleGestureDetector. This class is also
 * that detector's listener, so onScaleBegin and onScaleEnd pick the new level, apply it and report
 * it. The scale detector exists only after setScaleEnable(true) has been called. setText also
 * scrolls so new text stays visible near the bottom.
 */
package com.lb.recordIdentify.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.EventTracker;
import app.util.DimenUtils;
import app.util.UiHandler;
import app.view.DismissRunnable;
import app.view.FocusRunnable;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.dialog.ToastDialog;
import com.lb.recordIdentify.web.R;
import com.umeng.analytics.MobclickAgent;

public class SlideEditText extends AppCompatEditText implements
		ScaleGestureDetector.OnScaleGestureListener,
        GestureDetector.OnGestureListener {

	/**
	 * Returned from onScaleBegin; when false the scale detector drops the gesture, so onScaleEnd
	 * and the size change never run.
	 */
	public boolean scaleEnabled;

	public float scaleStartSpan;// 放大缩小资料控制
	public ScaleGestureDetector scaleDetector;// 比例收发器
	public GestureDetector gestureDetector;// 届时收发手势件的对象

	/**
	 * Kept between 1 and 4 by onScaleEnd, starting at 2; each level maps to one text-size
	 * dimension, from sp_14 at level 1 to sp_20 at level 4.
	 */
	public int textSizeLevel = 2;// 拖动字体图片的时候记录当前字体的大小
	public String activityType;// 点中的是那个活动
	public ToastDialog toastDialog;

	public SlideEditText(Context context) {
		super(context);
		new Matrix();
		init(context);
	}

	public SlideEditText(Context context, AttributeSet attrs) {
		super(context, attrs, androidx.appcompat.R.attr.editTextStyle);
		new Matrix();
		init(context);
	}

	public SlideEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new Matrix();
		init(context);
	}

	public static ToastDialog getToastDialog(SlideEditText text) {
		return text.toastDialog;
	}

	/**
	 * Only the tap/scroll detector is built here; the scale detector is created lazily by
	 * setScaleEnable.
	 */
	public final void init(Context context) {
		// 设置手势
		gestureDetector = new GestureDetector(getContext(), this);
	}

	@Override
	public void onDetachedFromWindow() {
		// Cancelling and dropping the dialog here makes the next showToast build a new one.
		if (toastDialog != null) {
			toastDialog.cancel();
			toastDialog = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// 关闭安卓自带的手势缩放效果
		if (scaleDetector.isInProgress() && (e1.getPointerCount() == 2 || e2.getPointerCount() == 2)) {
            return false;
        }
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	/**
	 * 双指之间的距离
	 */
	public float lastPinchSpan = 0;
	/**
	 * Time of the last ACTION_DOWN or of the last move forwarded to the scale detector; drives the
	 * 50 ms throttle.
	 */
	public long lastTouchTime;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_DOWN:
			// Only down events reach the gesture detector; resetting lastPinchSpan makes the next
			// two-finger move take a fresh baseline.
			gestureDetector.onTouchEvent(event);
			event.getRawX();
			event.getRawY();
			lastTouchTime = System.currentTimeMillis();
			lastPinchSpan = 0;
            break;
		case MotionEvent.ACTION_MOVE:
			// 慢慢移动才触发事件，快速移动不触发
			if (event.getPointerCount() >= 2) {
				// Focus is switched off while two or more fingers move; each throttled move then
				// queues a FocusRunnable through postDelayedUpdate.
				setFocusable(false);
				setFocusableInTouchMode(false);

				final float dx = event.getX(0) - event.getX(1);
				final float dy = event.getY(0) - event.getY(1);
				final float span = (float) Math.sqrt(dy * dy + dx * dx);

				// The first two-finger move after a down only records the baseline distance
				// between pointers 0 and 1.
				if (lastPinchSpan == 0) {
					// 刚刚开始手势的时候初始化xy位置
					lastPinchSpan = span;
					break;
				}

				if (System.currentTimeMillis() - lastTouchTime > 50) {// 延迟50毫秒
					float delta = span - lastPinchSpan;

					postDelayedUpdate();

					// Example: with baseline 200 px, a span of 210 (delta 10) is ignored and the
					// baseline stays; at 220 the event goes to the scale detector and 220 becomes
					// the baseline, so the detector sees a thinned stream, not every move.
					if (Math.abs(delta) > 15) {
						scaleDetector.onTouchEvent(event);
						lastTouchTime = System.currentTimeMillis();
						event.getX();
						event.getY();

						lastPinchSpan = span;
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}

		// The parent handler always runs, so ordinary cursor and selection handling keeps working
		// alongside the pinch logic.
		return super.onTouchEvent(event);
	}

	/**
	 * 字体放大缩小上限的控制
	 */
    @Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		scaleStartSpan = detector.getCurrentSpan();
		return scaleEnabled;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// Equal start and end spans count as shrinking, not growing.
		boolean isAdd = detector.getCurrentSpan() - scaleStartSpan > 0;
		if (isAdd && textSizeLevel >= 4) {
			showToast("已是最大字体");
			return;
		}
		if (!isAdd && textSizeLevel <= 1) {
			showToast("已是最小字体");
			return;
		}

		// Example: at level 2 a spreading pinch gives 3 and the sp_18 size; at level 4 a spreading
		// pinch only shows the maximum notice and the level stays.
		textSizeLevel = isAdd ? (textSizeLevel + 1) : (textSizeLevel - 1);
		switch (textSizeLevel) {
		case 4:
			setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.yd(R.dimen.sp_20));
			break;
		case 3:
			setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.yd(R.dimen.sp_18));
			break;
		case 2:
			setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.yd(R.dimen.sp_16));
			break;
		case 1:
			setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.yd(R.dimen.sp_14));
			break;
		}

		// The percentage is level × 50, so 1 shows 50% and 4 shows 200%.
		showToast(((int) (textSizeLevel * 0.5 * 100)) + "%");
		postDelayedUpdate();

		// The analytics event is sent only when setActivityType has supplied a non-null type.
		if (activityType != null)
			MobclickAgent.onEventObject(IApplication.instance, activityType,
					EventTracker.getInstance().buildParams("sfzt"));
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		return true;
	}

	public void showToast(String message) {

		// The dialog is created on first use and reused; a visible one is dismissed first so it
		// reappears with the new hint.
		if (toastDialog == null) {
			toastDialog = new ToastDialog(getContext());
		}

		if (toastDialog.isShowing()) {
			toastDialog.dismiss();
		}
		toastDialog.showHint(message);
		toastDialog.show();

		// Each call queues its own DismissRunnable 500 ms later; nothing here removes earlier
		// ones.
		UiHandler.postDelayed(new DismissRunnable(this), 500);

	}

	public void setActivityType(String type) {
		activityType = type;
	}

	public void setScaleEnable(boolean enabled) {
		scaleEnabled = enabled;
		// The detector is created once and kept when scaling is later disabled; onScaleBegin then
		// rejects gestures.
		if (scaleEnabled && scaleDetector == null) {
			scaleDetector = new ScaleGestureDetector(getContext(), this);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);

		final int lineCount = getLineCount();
		final int lineHeight = getLineHeight();
		final int height = getHeight();
		final Layout layout = getLayout();
		// Skipped until the view has a layout and a height. Example: height 600, line height 50,
		// content bottom 700; 700 > 500, so it scrolls by 200 and the last line ends two lines
		// above the bottom edge.
		if (layout != null && height != 0) {
			final int lastLineTop = layout.getLineTop(lineCount);
			if (lastLineTop > height - lineHeight * 2) {
				int scrollTo = lastLineTop - height + lineHeight * 2;
				scrollTo(0, scrollTo);
				postInvalidate();
			}
		}
	}

	public void postDelayedUpdate() {
		// Called both from throttled pinch moves and after each size change.
		UiHandler.postDelayed(new FocusRunnable(this), 300);
	}

}
