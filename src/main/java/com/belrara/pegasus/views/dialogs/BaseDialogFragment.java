package com.belrara.pegasus.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Base of the dialogs. Subclasses are @EFragment(R.layout.x) classes: the layout becomes the
 * content of a dialog without title, whose width is widthPercent() of the screen.
 */
@EFragment
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read on instances as the tag to show the dialog with. Instances are the generated Xxx_
     * classes, so the value is e.g. "OrderDialogFragment_".
     */
    public String TAG = getClass().getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists from here on.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getDialog().getWindow().setLayout((int) (dm.widthPixels * widthPercent()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 对话框宽度占屏幕宽度的比例
     */
    protected float widthPercent() {
        return 0.8F;
    }

    /**
     * Called once the views of the layout are bound.
     */
    @AfterViews
    protected void initialize() {

    }

    @Override
    public void onClick(View view) {

    }
}
