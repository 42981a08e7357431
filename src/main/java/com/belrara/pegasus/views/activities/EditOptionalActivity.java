/*
 * Screen for editing the user's optional stock list, which arrives as an extra. Rows can be
 * reordered by a long-press drag and checked one at a time or all at once. Checked rows are
 * deleted after a confirmation dialog. The adapter reports the checked count back through
 * checkNumber so the presenter can set the delete label. The toolbar's "complete" action hands
 * control to the presenter, which can read the edited list through getStocks.
 */
package com.belrara.pegasus.views.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.widget.SimpleItemTouchHelperCallback;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.EditOptionalModule;
import com.belrara.pegasus.mvp.presenters.IEditOptionalPresenter;
import com.belrara.pegasus.mvp.views.IEditOptionalView;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.utils.ToolbarHelper;
import com.belrara.pegasus.views.adapters.EditOptionalAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@ModuleName(EditOptionalModule.class)
@EActivity(R.layout.activity_editoptional)
public class EditOptionalActivity extends BaseActivity<IEditOptionalPresenter>
        implements EditOptionalAdapter.OnCheckListener, IEditOptionalView {
    @ViewById
    RecyclerView recycler;
    @ViewById
    CheckBox cb_all;
    @ViewById
    TextView tv_delete;
    @Extra
    ArrayList<Stock> stocks;
    /**
     * The adapter gets this activity as its check listener, which is how checkNumber is called.
     */
    private EditOptionalAdapter mAdapter = new EditOptionalAdapter(this);

    @Override
    protected String getActivityTitle() {
        return getString(R.string.edit_optional);
    }

    @Override
    protected void initializeView() {
        recycler.setAdapter(mAdapter);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The touch helper callback works on the adapter, and long-press dragging is turned on so
        // rows can be reordered.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressDragEnabled(true);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycler);
        mAdapter.setDatas(stocks);
        // Toggling the select-all box checks or unchecks every row in the adapter.
        cb_all.setOnCheckedChangeListener((buttonView, isChecked)
                -> mAdapter.setAllCheck(isChecked));

    }


    /**
     * The left subtitle takes the place of the back icon hidden below, so "complete" is the way to
     * finish editing.
     */
    @Override
    protected void initializeToolbar(ToolbarHelper helper) {
        helper.setLeftSubTitle(getString(R.string.complete));
        helper.setLeftSubTitleTextColor(AppUtils.getColorOfColorAttr(mContext,
                R.attr.link_color));
        helper.setLeftSubTitleOnClickListener((v) -> mPresenter.editOptional());

    }

    @Override
    protected boolean showBackIcon() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Deletion runs only when the dialog's button is pressed, and it removes whatever
                // rows the adapter has checked.
                DialogUtils.showDeleteOptionalDialog(mContext,
                        (di, i) -> mAdapter.delete());
                break;
        }
    }

    @Override
    public void checkNumber(int number) {
        // The count is sent to the presenter rather than written to the label here; the
        // presenter's text comes back through setDeleteText.
        mPresenter.setDeleteText(number);
    }

    @Override
    public void setDeleteText(String text) {
        tv_delete.setText(text);
    }

    /**
     * This returns the adapter's current list, with reorders and deletions applied, not the
     * original stocks extra.
     */
    @Override
    public List<Stock> getStocks() {
        return mAdapter.getDatas();
    }
}
