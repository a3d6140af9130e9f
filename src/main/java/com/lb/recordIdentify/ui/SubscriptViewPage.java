/*
 * Draws a horizontal row of maxSize pill-shaped page indicators, with the one at selectItemIndex
 * drawn in the selected colour and width. onMeasure sizes the view from the same width and spacing
 * fields that onDraw uses, and it rewrites the height field with the measured height. Bar heights
 * therefore follow the view. Most setters only store a value, while setMaxSize and setSelectIndex
 * also trigger a layout or a redraw.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

public class SubscriptViewPage extends View {

	/**
	 * Passed straight to Paint.setColor as an ARGB value, whereas normalColorId is a resource id
	 * resolved through UiHandler.getColor.
	 */
	public int selectColorId = -1;// 选择状态时的颜色
	public int normalColorId = R.color.FFFFFF;// 非选中状态时的颜色
	public int maxSize = 3;// 最大角标数目
	public int selectItemIndex = 0;// 当前被选中的角标
	public int selectWidth = UiHandler.zd(9);// 选中状态时的长度
	public int normalWidth = UiHandler.zd(9);// 非选中状态时的长度
	public int height = 30;// 角标的高度
	public int spacing = UiHandler.zd(17);// 角标之间的间距
	public Paint paint;// 用于制定圆角画笔

	public SubscriptViewPage(Context context) {
		this(context, null);
	}

	public SubscriptViewPage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubscriptViewPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// 每个角标绘制条件判断
		int absLeft = 0;
		// Example with widths 9 and spacing 17: bar 0 covers 0–9, bar 1 covers 26–35 and bar 2
		// covers 52–61.
		for (int i = 0; i < maxSize; i++) {
			int resultWidth = normalWidth;
			if (i == selectItemIndex) {
				// 选中状态绘制
				resultWidth = selectWidth;
				paint.setColor(selectColorId);
			} else {
				// 非选中状态绘制
				resultWidth = normalWidth;
				paint.setColor(UiHandler.getColor(normalColorId));
			}
			if (i != 0) {
				absLeft += spacing;
			}
			absLeft += resultWidth;
			RectF rectF = new RectF(absLeft - resultWidth, 0, absLeft, height);
			// A corner radius of half the height (integer division) gives fully rounded ends.
			canvas.drawRoundRect(rectF, height / 2, height / 2, paint);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);// 得到父布局的建议宽度
		int hight = MeasureSpec.getSize(heightMeasureSpec);// 得到父布局的建议高度

		int widthModel = MeasureSpec.getMode(widthMeasureSpec);// 得到父布局的建议宽度指定的方式
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);// 得到父布局的建议高度指定的方式

		if (widthModel != MeasureSpec.EXACTLY) {
			// 如果推荐宽度是精确值，直接设置就好了，就是系统推荐的就好了
			width = selectWidth + (maxSize - 1) * (normalWidth + spacing);
		}
		if (heightModel != MeasureSpec.EXACTLY) {
			// 如果推荐高度是精确值，直接设置就好了，就是系统推荐的就好了，如果不是精确值，那说明是自己还算，系统给一个建议，使用系统建议的应该是AT_MOST
			// 高度设置为角标的高度
			hight = height;
		}
		// Any value from setHeight lasts only until the next measure pass, which replaces it with
		// the measured height.
		height = hight;
		setMeasuredDimension(width, hight);
	}

	public void setMaxSize(int max) {
		this.maxSize = max;
		int hight = getMeasuredHeight();
		// The new width is set at once, then a full layout and redraw are requested for the new
		// bar count.
		setMeasuredDimension(selectWidth + (maxSize - 1) * (normalWidth + spacing), hight);
		requestLayout();
		postInvalidate();
	}

	public void setNormaColorId(int normalColorId) {
		this.normalColorId = normalColorId;
	}

	public int getSelectColorId() {
		return selectColorId;
	}

	public void setSelectColorId(int selectColorId) {
		this.selectColorId = selectColorId;
	}

	public int getSelectItemIndex() {
		return selectItemIndex;
	}

	/**
	 * 设置当前被选中的角标
	 */
	public void setSelectItemIndex(int selectItemIndex) {
		// Unlike setSelectIndex, this does no range check and no redraw.
		this.selectItemIndex = selectItemIndex;
	}

	/**
	 * 设置选中状态时的宽度
	 * 
	 * @param selectWidth
	 *            选择状态时的宽度
	 */
	public void setSelectWidth(int selectWidth) {
		// Size setters like this one neither relayout nor redraw; the value applies at the next
		// measure or draw.
		this.selectWidth = selectWidth;
	}

	/**
	 * 设置非选中状态时的宽度
	 * 
	 * @param normalWidth
	 *            非选中状态时的宽度
	 */
	public void setNormalWidth(int normalWidth) {
		this.normalWidth = normalWidth;
	}

	/**
	 * 设置角标的高度
	 * 
	 * @param height
	 *            角标的高度
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 设置角标的间距
	 * 
	 * @param spacing
	 *            角标的间距
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/**
	 * 获取最大允许显示的角标数目
	 */
	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * 设置被选中的角标
	 */
	public void setSelectIndex(int index) {
		// Out-of-range indexes are ignored and leave the current selection and drawing unchanged.
		if (index < maxSize && index >= 0) {
			selectItemIndex = index;
			postInvalidate();
		}
	}
}
