/*
 * Parent item for the expandable list: a name plus its MessageInformation entries, which are
 * returned as the children and start collapsed.
 */
package com.belrara.pegasus.views.adapters;

import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.views.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class Recipe implements ParentListItem {

    private List<MessageInformation> mMessageInformations;
    private String mName;

    /**
     * The list reference is kept as given, so later changes to it show up as children.
     */
    public Recipe(String name, List<MessageInformation> ingredients) {
        mName = name;
        mMessageInformations = ingredients;
    }

    public String getName() {
        return mName;
    }

    @Override
    public List<?> getChildItemList() {
        return mMessageInformations;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

}
