/*
 * Lists message events, each shown either as a text title or as an image loaded through Fresco's
 * SimpleDraweeView. Both variants share one layout and one holder, and each bind toggles which
 * part is visible.
 */
package com.belrara.pegasus.views.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrara.model.entities.MessageEvent;
import com.belrara.model.utils.UrlUtils;
import com.belrara.pegasus.R;

public class MessageEventAdapter extends BaseAdapter<MessageEventAdapter.TextViewHolder, MessageEvent> {

    public MessageEventAdapter(){
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TextViewHolder(getView(parent,R.layout.list_item_msgevent));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageEvent event=mDatas.get(position);

        // Type 1 is the text form; every other value, including unknown ones, falls through to the
        // image form.
        if(1==event.getType()){
            holder.title.setText(event.getTitle());
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        }else {
            // Both branches set both visibilities so a recycled holder never keeps the other
            // form's view showing.
            holder.textLayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // The stored imgurl goes through UrlUtils.getUrl before Uri.parse.
            String url =UrlUtils.getUrl(event.getImgurl());

            holder.image.setImageURI(Uri.parse(url));
        }


    }





    class TextViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        SimpleDraweeView image;
        LinearLayout textLayout;
        public TextViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.item_message_title);
            textLayout= (LinearLayout) itemView.findViewById(R.id.text_layout);
            image= (SimpleDraweeView) itemView.findViewById(R.id.item_message_img);
        }
    }
}
