/*
 * Builds, but does not show, a full-screen popup that displays a margin level followed by a
 * percent sign, with a close button that dismisses it; the caller positions and shows the returned
 * window.
 */
package com.belrara.pegasus.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;

public class MarginLevelBuilder {

	private ImageView close;
	private TextView margin;

	public PopupWindow newInstance(Context context, double margintext) {// 此对象包含的是一个view打开的popupwindow对象。需要的値是要传进来
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_matginlevel, null);

		close = (ImageView) view.findViewById(R.id.margin_close);
		margin = (TextView) view.findViewById(R.id.textView_marginlevel);
		// No scaling is applied before the percent sign is appended, so the caller's value appears
		// as given, only formatted by decimal2unit.
		margin.setText(StringUtils.decimal2unit(margintext) + "%");
		PopupWindow popupWindow = new PopupWindow(view,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		close.setOnClickListener(v -> popupWindow.dismiss());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// An empty ColorDrawable background keeps the window see-through while letting outside
		// touches and back presses dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		return popupWindow;
	}

}
