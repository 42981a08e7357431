/*
 * Lists information messages with title, lead text and publish time; for the news type it also
 * shows a tag. The type is fixed at construction and read both when holders are created, for the
 * tag's visibility, and when they are bound, for its text.
 */
package com.belrara.pegasus.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.MessageConstants;

public class MessageInfoAdapter extends BaseAdapter<MessageInfoAdapter.ViewHolder,MessageInformation>{

    private int mType;

    public MessageInfoAdapter(int type){
        this.mType=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(parent,R.layout.list_item_messageinformation));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MessageInformation message=mDatas.get(position);

        holder.title.setText(message.getTitle());
        // The content view shows the lead-in summary from getGuideread, not a full body.
        holder.content.setText(message.getGuideread());
        holder.time.setText(message.getPubtime());
        // Tags are only written for news; for other types the view is GONE, so its old text does
        // not matter.
        if(mType==MessageConstants.TYPE_NEWS) {
            holder.tag.setText(message.getTags());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tag,title,time,content;
        public ViewHolder(View itemView) {
            super(itemView);
            tag= (TextView) itemView.findViewById(R.id.item_messageinformation_tag);
            title= (TextView) itemView.findViewById(R.id.item_messageinformation_title);
            time= (TextView) itemView.findViewById(R.id.item_messageinformation_time);
            content= (TextView) itemView.findViewById(R.id.item_messageinformation_content);

            // Visibility is decided once per holder because every holder of this adapter shares
            // the same fixed mType.
            tag.setVisibility(mType==MessageConstants.TYPE_NEWS?View.VISIBLE:View.GONE);
        }
    }
}
