/*
 * Drives the watchlist editing screen. editOptional sends the codes of the view's stocks, in list
 * order, to the model as a JSON array string, then shows a toast and closes the screen on success.
 * setDeleteText labels the delete button with the selected count.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IEditOptionalModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IEditOptionalPresenter;
import com.belrara.pegasus.mvp.views.IEditOptionalView;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class EditOptionalPresenterImpl extends BasePresenter<IEditOptionalView>
		implements IEditOptionalPresenter {

    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    IEditOptionalModel mModel;

    @Inject
    public EditOptionalPresenterImpl(){
        super();
    }

    @Override
    public void editOptional() {
        mView.progressShow();
        // An empty list sends "[]".
        JSONArray array = new JSONArray();
		List<Stock> stocks = mView.getStocks();
		for (Stock stock : stocks) {
            array.put(stock.getStock_code());
        }
        subscribe(mModel.editOptional(array.toString()), (Void v) -> {
            CustomToast.showToast("编辑成功");
            mView.context().finish();
        });
    }

	@Override public void setDeleteText(int size) {
		// 0 shows the plain label; 3 shows "删除(3)".
		if (size == 0) {
			mView.setDeleteText(getString(R.string.delete));
		} else {
			mView.setDeleteText(String.format("删除(%s)", size));
		}
	}
}
