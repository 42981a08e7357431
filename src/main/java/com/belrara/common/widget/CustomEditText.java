/*
 * Composite input field that inflates a layout holding an EditText, an optional leading icon and a
 * ViewStub for a clear button, then configures them from the cet_ XML attributes. When clearing is
 * enabled the stub is inflated, and a TextWatcher shows the button only while the text is
 * non-empty. Clicking the button empties the field through onClick. The remaining public methods
 * forward text, selection and watchers to the inner EditText.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrara.common.R;

public class CustomEditText extends RelativeLayout implements View.OnClickListener {

    private EditText mEditText;
    private ImageView mClear;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(attrs);
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    private void initialize(AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_edittext, this, true);
        mEditText = (EditText) findViewById(R.id.edit);

        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // Clearing is on unless cet_clear is false; the watcher below captures this flag, so it
        // stays fixed for the view's lifetime.
        final boolean needClear = typed.getBoolean(R.styleable.CustomEditText_cet_clear, true);
        final boolean cursor = typed.getBoolean(R.styleable.CustomEditText_cet_cursordrawable, true);
        mEditText.setCursorVisible(cursor);
        final int iconResID = typed.getResourceId(R.styleable.CustomEditText_cet_icon, 0);
        final int deleteIconResId = typed.getResourceId(R.styleable.CustomEditText_cet_delete_icon, 0);
        final int textColor = typed.getColor(R.styleable.CustomEditText_cet_textColor, Color.BLACK);
        // A pixel value used with COMPLEX_UNIT_PX below, so the 16 fallback means 16 px, not 16
        // sp.
        final float textSize = typed.getDimension(R.styleable.CustomEditText_cet_textSize, 16);

        final String text = typed.getString(R.styleable.CustomEditText_cet_text);
        final String hint = typed.getString(R.styleable.CustomEditText_cet_hint);

        // Used only as a zero or non-zero flag: when the attribute resolves to non-zero, it is
        // read again further down as an integer and applied.
        int inputType = typed.getColor(R.styleable.CustomEditText_android_inputType, 0);
        final int hintColor = typed.getColor(R.styleable.CustomEditText_cet_hintColor, Color.GRAY);

        final int bg = typed.getResourceId(R.styleable.CustomEditText_cet_bg, 0);

        //cet_maxLength
        final int maxLength = typed.getInteger(R.styleable.CustomEditText_cet_maxLength, Integer.MAX_VALUE);
        final int lines = typed.getInteger(R.styleable.CustomEditText_cet_lines, 1);
        final boolean singleLine = typed.getBoolean(R.styleable.CustomEditText_cet_singleLine, true);

        typed.recycle();

        mEditText.setTextColor(textColor);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mEditText.setText(text);
        mEditText.setHint(hint);
        mEditText.setHintTextColor(hintColor);

        setBackgroundResource(bg);

        // Replaces any existing filters with a single length cap; with no cet_maxLength the cap is
        // Integer.MAX_VALUE, so no text is cut.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        mEditText.setFilters(filters);

        // Runs before setLines below, which then sets the line count from cet_lines (default 1).
        if (singleLine) {
            mEditText.setSingleLine();
        }

        if (inputType != 0) {
            // Reads android:inputType as a plain int from the original attribute set, because the
            // first TypedArray has already been recycled.
            TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
            inputType = array.getInt(0, 0);
            array.recycle();
            mEditText.setInputType(inputType);
        }
        mEditText.setLines(lines);

        // The stub is inflated only here, so mClear stays null whenever clearing is off.
        if (needClear) {
            mClear = (ImageView) ((ViewStub) findViewById(R.id.delete)).inflate();
            mClear.setImageResource(deleteIconResId);
            mClear.setOnClickListener(this);
        }

        ImageView icon = (ImageView) findViewById(R.id.icon);
        // Hidden with GONE when no cet_icon is given, so the icon takes no space.
        if (iconResID == 0) {
            icon.setVisibility(GONE);
        } else {
            icon.setImageResource(iconResID);
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guarded because mClear is null when clearing is off; visibility follows
                // emptiness, e.g. typing 'a' shows the button and deleting it hides it again.
                if (needClear) {
                    if (TextUtils.isEmpty(s)) {
                        mClear.setVisibility(GONE);
                    } else {
                        mClear.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEidtText() {
        return mEditText;
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setText(int resId) {
        mEditText.setText(resId);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        // Matches the R.id.delete id; setting empty text makes the watcher above hide the clear
        // button.
        if (v.getId() == R.id.delete) {
            mEditText.setText("");
        }
    }
}
