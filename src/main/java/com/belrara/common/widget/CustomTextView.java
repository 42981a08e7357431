/*
 * Text view that gives each instance a typeface loaded from the assets fonts folder, chosen by the
 * ctv_font attribute or a default name. Loaded typefaces are kept in a static map keyed by asset
 * path, so each distinct font file is created once and then reused.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belrara.common.R;

import java.util.HashMap;
import java.util.Map;

public class CustomTextView extends AutofitTextView {

    private static final String DEFAULT_FONT = "lanting_medium";

    private static final String FACETYPE_SUFFIX = ".ttf";

    private static final String DIR_NAME = "fonts";

    /**
     * Shared by every instance: each font file is loaded once and reused by the views that name it.
     */
    private static final Map<String, Typeface> mTypefaces = new HashMap<>();

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Delegates to the two-argument constructor, so init runs once per instance.
     */
    public CustomTextView(Context context) {
        this(context, null);
    }

    private void init(AttributeSet attrs) {
        TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        boolean overSize = types.getBoolean(R.styleable.CustomTextView_ctv_size_change, false);

        String typeName = types.getString(R.styleable.CustomTextView_ctv_font);

        String fontFileName;

        // Builds the asset path, e.g. ctv_font 'bold' gives fonts/bold.ttf; an empty or missing
        // value falls back to fonts/lanting_medium.ttf.
        if (TextUtils.isEmpty(typeName)) {
            fontFileName = DIR_NAME + "/" + DEFAULT_FONT + FACETYPE_SUFFIX;
        } else {
            fontFileName = DIR_NAME + "/" + typeName + FACETYPE_SUFFIX;
        }
        // createFromAsset runs only on a cache miss; later views reuse the stored Typeface.
        Typeface typeface = mTypefaces.get(fontFileName);
        if (null == typeface) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), fontFileName);
            mTypefaces.put(fontFileName, typeface);
        }
        setTypeface(typeface);
        types.recycle();
    }
}
