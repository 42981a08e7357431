/*
 * Ripple-effect container that inflates a single CustomTextView child and styles it from the cbt_
 * XML attributes. Text, size, colour, background and padding are read once at construction.
 * Afterwards the background, text, colour and enabled state are forwarded to that inner view,
 * which draws the label and its background.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.andexert.library.RippleView;
import com.belrara.common.R;

public class CustomButton extends RippleView {

    private CustomTextView mButton;

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(attrs);
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    private void initialize(AttributeSet attrs) {

        // Inflates with attachToRoot true, so the child becomes part of this view and findViewById
        // below can locate it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_button, this, true);

        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);

        String text = typed.getString(R.styleable.CustomButton_cbt_text);

        // Read in pixels and applied with COMPLEX_UNIT_PX below, so a value such as 16sp arrives
        // already scaled; with no attribute the fallback is 48 px.
        final float textSize = typed.getDimension(R.styleable.CustomButton_cbt_textSize, 48);
        ColorStateList textColor = typed.getColorStateList(R.styleable.CustomButton_cbt_textColor);

        // 0 when absent, which clears the inner view's background when applied below.
        int bgRes = typed.getResourceId(R.styleable.CustomButton_cbt_bg, 0);

        int padding = typed.getDimensionPixelOffset(R.styleable.CustomButton_cbt_padding, 0);
        int paddingLeft = typed.getDimensionPixelOffset(R.styleable.CustomButton_cbt_paddingLeft, 0);
        int paddingRight = typed.getDimensionPixelOffset(R.styleable.CustomButton_cbt_paddingRight, 0);
        int paddingTop = typed.getDimensionPixelOffset(R.styleable.CustomButton_cbt_paddingTop, 0);
        int paddingBottom = typed.getDimensionPixelOffset(R.styleable.CustomButton_cbt_paddingBottom, 0);

        typed.recycle();

        mButton = (CustomTextView) findViewById(R.id.button);
        mButton.setText(text);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mButton.setTextColor(textColor);
        mButton.setBackgroundResource(bgRes);
        // A positive cbt_padding applies to all four sides, e.g. 8px gives 8,8,8,8; otherwise the
        // per-side values apply, each defaulting to 0.
        if (padding > 0) {
            mButton.setPadding(padding, padding, padding, padding);
        } else {
            mButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Sends the background to the inner label instead of this container.
     */
    @Override
    public void setBackgroundResource(int resId) {
        mButton.setBackgroundResource(resId);
    }

    /**
     * Sets both levels so the ripple container and the label, for example a colour state list,
     * agree.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mButton.setEnabled(enabled);
    }

    public void setText(String text) {
        mButton.setText(text);
    }

    public void setText(int stringResId) {
        mButton.setText(stringResId);
    }

    public void setTextColor(int color) {
        mButton.setTextColor(color);
    }
}
