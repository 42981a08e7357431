/*
 * Debug dialog that shows the base URL currently returned by UrlUtils and lets the user type a new
 * host. Confirming passes a non-empty host to NetEngine.setBaseUrl and closes the dialog, while
 * cancelling only closes it. AndroidAnnotations binds the views before initialize fills in the
 * current host and routes both buttons to onClick.
 */
package com.belrara.pegasus.views.dialogs;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.utils.UrlUtils;
import com.belrara.pegasus.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_debug)
public class DebugDialogFragment extends BaseDialogFragment {


    public static final String TAG = "DebugDialogFragment";

    @ViewById(R.id.dialog_debug_nowhost)
    TextView tv_host;

    @ViewById(R.id.dialog_debug_host)
    EditText et_host;


    @Override
    public void onStart() {
        super.onStart();

        // Widens the window to four fifths of the screen width and keeps its current height, e.g.
        // a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels; this sits after super.onStart,
        // which is where DialogFragment shows its window.
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

        //设置宽度
        getDialog().getWindow().setLayout(dm.widthPixels * 4 / 5, getDialog().getWindow().getAttributes().height);

    }

    @Override
    protected void initialize() {
        super.initialize();
        tv_host.setText(UrlUtils.getBaseUrl());
    }

    @Click({R.id.dialog_debug_confirm, R.id.dialog_debug_cancel})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_debug_confirm:
                String host = et_host.getText().toString();

                // An empty field is rejected with a toast and the dialog stays open;
                // TextUtils.isEmpty only checks for null or zero length, so a host of spaces
                // passes.
                if (TextUtils.isEmpty(host)) {
                    CustomToast.showToast("host不能为空");
                    return;
                }

                NetEngine.setBaseUrl(getContext(), host);
                dismiss();

                break;

            case R.id.dialog_debug_cancel:

                dismiss();

                break;
            default:
                break;
        }
    }

}
