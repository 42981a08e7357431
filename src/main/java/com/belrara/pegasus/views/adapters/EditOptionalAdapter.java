/*
 * Backs an editable stock list in which each row can be checked, pinned to the top or dragged by
 * its handle. The checked state lives on each Stock in mDatas, and toggling a box, deleting the
 * checked items or dismissing a row each recount the list and report the total through
 * OnCheckListener. A touch on any handle sets the shared canDrag flag, which is exposed through
 * canDrag() from the item touch helper interface; onItemMove and onItemDismiss then reorder or
 * remove entries in the same list.
 */
package com.belrara.pegasus.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.widget.SimpleItemTouchHelperCallback;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;

import java.util.Collections;

public class EditOptionalAdapter extends BaseAdapter<EditOptionalAdapter.ViewHolder,Stock> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * A single flag shared by all rows: true from ACTION_DOWN on any handle until ACTION_UP or
     * ACTION_CANCEL on it.
     */
    private boolean canDrag;
    /**
     * getCount calls this without a null check, so the constructor must be given a listener.
     */
    private OnCheckListener listener;

    public EditOptionalAdapter(OnCheckListener listener){
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,R.layout.list_item_editoptional));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The lambdas below capture this Stock object, not the position, so they still act on the
        // right item after moves or pins shift its index.
        final Stock stock=mDatas.get(position);
        holder.name.setText(stock.getStock_name());
        holder.code.setText(stock.getStock_code());

        // Detach the listener of a recycled holder so it does not update the previous stock
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(stock.isCheck());
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            stock.setCheck(isChecked);
            // Rescans the whole list instead of adjusting a running total; with 3 of 5 checked,
            // ticking one more reports 4.
            getCount();
        });

        holder.top.setOnClickListener(v -> {
            // Removes by object, not index, then reinserts at 0; notifyDataSetChanged rebinds
            // every row because every position between 0 and the old index shifts by one.
            mDatas.remove(stock);
            mDatas.add(0,stock);
            notifyDataSetChanged();
            CustomToast.showToast("已置顶");
        });

        // Returning true consumes ACTION_DOWN, which keeps the later UP or CANCEL coming to this
        // listener; otherwise canDrag would stay true.
        holder.handler.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    canDrag=true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    canDrag=false;
                    break;
            }
            return true;
        });
    }

    private void getCount(){
        int count=0;
        for (Stock data : mDatas) {
            if(data.isCheck()){
                count++;
            }
        }
        listener.checkNumber(count);
    }

    public void setAllCheck(boolean isCheck){
        for (Stock data : mDatas) {
            data.setCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    public void delete(){
        // Walks backwards so a removal never shifts an index still to be visited: for [A✓, B✓, C],
        // i=2 keeps C, i=1 removes B and i=0 removes A.
        for (int i = mDatas.size()-1; i >=0 ; i--) {

            Stock data=mDatas.get(i);
            if(data.isCheck()){
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
        // Every checked item has just been removed, so this always reports 0.
        getCount();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The swap exchanges only the two entries, so it matches notifyItemMoved only when the
        // positions are adjacent.
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The count is refreshed because the dismissed stock may have been checked.
        mDatas.remove(position);
        notifyItemRemoved(position);
        getCount();
    }

    @Override
    public boolean canDrag() {
        return canDrag;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox check;
        TextView name,code;
        ImageView top,handler;
        public ViewHolder(View itemView) {
            super(itemView);
            check= (CheckBox) itemView.findViewById(R.id.item_editoptional_check);
            name= (TextView) itemView.findViewById(R.id.item_editoptional_name);
            code= (TextView) itemView.findViewById(R.id.item_editoptional_code);
            top= (ImageView) itemView.findViewById(R.id.item_editoptional_top);
            handler= (ImageView) itemView.findViewById(R.id.item_editoptional_handler);
        }
    }

    public interface OnCheckListener{
        void checkNumber(int number);
    }


}
