/*
 * Shows asset or risk messages, one card each, with date, time, title and content. The type passed
 * in controls two things: whether the card's check area is visible, decided once per holder, and
 * whether a click on it opens the main screen, decided on each bind.
 */
package com.belrara.pegasus.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.MessageConstants;
import com.belrara.pegasus.utils.IntentUtils;

public class MessageAssetAdapter extends BaseAdapter<MessageAssetAdapter.ViewHolder,MessageInformation> {

    private Activity mContext;
    /**
     * Fixed at construction, which lets ViewHolder read it once per holder without it going stale
     * on recycling.
     */
    private int mType;

    public MessageAssetAdapter(Activity context,int type){
        this.mContext=context;
        this.mType=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.list_item_messageasset));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageInformation info=mDatas.get(position);
        holder.date.setText(info.getSystem_date());
        holder.time.setText(info.getInserttime());
        holder.title.setText(info.getTitle());
        holder.content.setText(info.getContent());

        // Only risk messages get a click action; holders are never shared across adapters, so no
        // stale listener from another type can remain.
        if(MessageConstants.TYPE_RISK==mType) {
            // Passes the Activity and the argument 1 to IntentUtils.gotoMain.
            holder.check.setOnClickListener(v -> IntentUtils.gotoMain(mContext,1));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView time,title,date,content;
        LinearLayout check;
        public ViewHolder(View itemView) {
            super(itemView);
            time= (TextView) itemView.findViewById(R.id.item_messageasset_time);
            title= (TextView) itemView.findViewById(R.id.item_messageasset_title);
            date= (TextView) itemView.findViewById(R.id.item_messageasset_date);
            content= (TextView) itemView.findViewById(R.id.item_messageasset_content);

            check= (LinearLayout) itemView.findViewById(R.id.item_messageasset_check);
            // Set in the constructor rather than in onBindViewHolder because the inner class sees
            // the adapter's mType, which never changes.
            check.setVisibility(MessageConstants.TYPE_ASSET==mType?View.GONE:View.VISIBLE);
        }
    }


}
