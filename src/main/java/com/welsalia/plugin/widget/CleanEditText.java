/*
 * Text field with a clear icon at its right edge, shown only while the field has focus and holds
 * text; tapping the icon empties the text. The constructor picks the icon, hides it, listens to
 * its own focus and attaches a CleanTextWatcher, which reads the package-private fields focused,
 * showType, showMobileType, ignoreChange and formatted. onFocusChange keeps focused current, and
 * the watcher refreshes the icon only while focused is true.
 */
package com.welsalia.plugin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText的封装类
 */
public class CleanEditText extends EditText implements
		View.OnFocusChangeListener {
	private Drawable clearDrawable;

	public CleanEditText(Context context) {
		this(context, null);
	}

	public CleanEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}
	

	public CleanEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The layout's right drawable is the clear icon, or the platform's one when it gives none.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null)
			clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
		// icon would have zero size.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		updateClearIcon(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(new CleanTextWatcher(this));
	}
	

	/**
	 * 单手指触碰事件处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The x range is the strip between the total and the plain right padding, where the right
		// drawable sits; the event still reaches super.
		if (e.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null && (e.getX() > getWidth() - getTotalPaddingRight() && e.getX() < getWidth() - getPaddingRight())) {
			setText("");
		}
		return super.onTouchEvent(e);
	}

	/**
	 * 焦点改变时切换响应
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			updateClearIcon(getText().length()>0);
		} else {
			updateClearIcon(false);
		}
	}

	/**
	 * 有字符时清空选择按钮，否则消掉
	 * 
	 * @param shown
	 */
	final void updateClearIcon(boolean shown) {
		Drawable drawable = shown ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
		// 控制清空按钮距右侧的距离
		setCompoundDrawablePadding(10);
	}
	/**
	 * text输入实现添加空格
	 */
	public boolean showType;
	public boolean showMobileType;
	//是否改变显示的文本
	boolean ignoreChange = false;
	//显示在编辑框的最终字符串
	String formatted = "";
	//是否获得焦点
	boolean focused;

}
