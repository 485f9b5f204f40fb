/*
 * Reports each position's view type as the type of the item stored there.
 */
package com.elnenor.uikit.utils.rv.adapter;

import androidx.recyclerview.widget.RecyclerView;

import rvbinding.TypedItem;

public abstract class TypedItemAdapter<ITEM_T extends TypedItem, VH extends RecyclerView.ViewHolder> extends ItemListAdapter<ITEM_T, VH> {

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }
}
