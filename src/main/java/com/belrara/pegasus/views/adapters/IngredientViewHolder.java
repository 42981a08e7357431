/*
 * Child row of the expandable record list built by MessageRecordAdapter; bind copies one
 * MessageInformation into four text views. The tag's background is chosen from three fixed
 * direction labels, and its text colour comes from the record's own hex colour.
 */
package com.belrara.pegasus.views.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.expandablerecyclerview.ViewHolder.ChildViewHolder;

public class IngredientViewHolder extends ChildViewHolder {

    TextView tag,name,time,content;
    public IngredientViewHolder(View itemView) {
        super(itemView);
        tag= (TextView) itemView.findViewById(R.id.item_messagerecord_tag);
        name= (TextView) itemView.findViewById(R.id.item_messagerecord_name);
        time= (TextView) itemView.findViewById(R.id.item_messagerecord_time);
        content= (TextView) itemView.findViewById(R.id.item_messagerecord_content);
    }

    public void bind(MessageInformation messageInformation) {
        // Any other direction has no background, as the row is inflated.
        switch (messageInformation.getEntrust_direction()){
            case "买入":
                tag.setBackgroundResource(R.drawable.white_red_corner_bg);
                break;
            case "卖出":
                tag.setBackgroundResource(R.drawable.white_green_corner_bg);
                break;
            case "撤单":
                tag.setBackgroundResource(R.drawable.white_blue_corner_bg);
                break;
            default:
                // Resource id 0 clears any background left by a previous record on a recycled
                // view.
                tag.setBackgroundResource(0);
                break;
        }
        // The colour must be hex digits without '#', e.g. "FF0000" becomes "#FF0000";
        // Color.parseColor throws IllegalArgumentException on a null or malformed value.
        tag.setTextColor(Color.parseColor("#"+messageInformation.getColor()));
        tag.setText(messageInformation.getEntrust_direction());
        name.setText(messageInformation.getStock_name());
        time.setText(messageInformation.getInserttime());
        content.setText(messageInformation.getContent());
    }
}
