/*
 * Group row of the expandable list, and it shows the group's name.
 */
package com.belrara.pegasus.views.adapters;

import android.view.View;
import android.widget.TextView;

import com.belrara.pegasus.R;
import com.belrara.pegasus.views.expandablerecyclerview.ViewHolder.ParentViewHolder;

/**
 * Group row of the expandable message list, showing the group's name.
 */
public class RecipeViewHolder extends ParentViewHolder {

    TextView name;
    public RecipeViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.item_messagerecord_group);
    }

    /**
     * Only sets the text. Expand and collapse clicks are handled by the ParentViewHolder base,
     * which takes the whole row as its click target.
     */
    public void bind(Recipe recipe) {
        name.setText(recipe.getName());
    }
}
