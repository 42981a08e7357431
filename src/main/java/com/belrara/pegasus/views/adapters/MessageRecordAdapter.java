/*
 * Feeds paged trade records into an expandable list: each map entry becomes a Recipe group bound
 * by RecipeViewHolder, whose children are MessageInformation rows bound by IngredientViewHolder.
 * setRecords replaces every group and appendRecords adds groups after the existing ones; both go
 * through toRecipes.
 */
package com.belrara.pegasus.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.belrara.pegasus.views.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists trade records grouped by name. Each map of a page becomes one group per key, in the
 * order given; groups start collapsed.
 */
public class MessageRecordAdapter extends ExpandableRecyclerAdapter<RecipeViewHolder, IngredientViewHolder> {

    public void setRecords(List<Map<String, List<MessageInformation>>> records) {
        setParentItemList(toRecipes(records));
    }

    /**
     * A group continued from the previous page shows as a second group of the same name.
     */
    public void appendRecords(List<Map<String, List<MessageInformation>>> records) {
        addParentItemList(toRecipes(records));
    }

    /**
     * Flattens pages in list order and entries in each map's iteration order: [{A:[r1,r2]},
     * {B:[r3]}] gives groups A then B. An empty list yields no groups.
     */
    private List<Recipe> toRecipes(List<Map<String, List<MessageInformation>>> records) {
        List<Recipe> recipes = new ArrayList<>();
        for (Map<String, List<MessageInformation>> record : records) {
            for (Map.Entry<String, List<MessageInformation>> entry : record.entrySet()) {
                recipes.add(new Recipe(entry.getKey(), entry.getValue()));
            }
        }
        return recipes;
    }

    @Override
    public RecipeViewHolder onCreateParentViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return new RecipeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_messagerecord_group, parent, false));
    }

    @Override
    public IngredientViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new IngredientViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_messagerecord, parent, false));
    }

    @Override
    public void onBindParentViewHolder(RecipeViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // The cast holds because this adapter only supplies parent items built by toRecipes.
        parentViewHolder.bind((Recipe) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(IngredientViewHolder childViewHolder, int position, Object childListItem) {
        // Children are the MessageInformation values from each map entry, which toRecipes passes
        // to Recipe.
        childViewHolder.bind((MessageInformation) childListItem);
    }
}
