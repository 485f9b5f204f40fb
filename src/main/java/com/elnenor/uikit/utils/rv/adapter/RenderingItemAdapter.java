package com.elnenor.uikit.utils.rv.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rvbinding.BaseViewHolder;
import rvbinding.TypedItem;

/**
 * The type Rendering item adapter.
 *
 * @param <ITEM_T> the type parameter
 */
public abstract class RenderingItemAdapter<ITEM_T extends TypedItem> extends TypedItemAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Holders come from createItemViewHolder, which returns BaseViewHolder, so the cast holds
        // for holders this adapter created.
        bindItem((BaseViewHolder) holder, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder genericHolder = (BaseViewHolder) holder;
        // bindItem runs only when payloads are present. The direct bind below runs in every case,
        // so a payload update binds the item twice.
        if(payloads != null && !payloads.isEmpty()) {
            bindItem(genericHolder, position);
        }
        genericHolder.bind(getItems().get(position));
    }

    /**
     * Bind item.
     *
     * @param holder   the holder
     * @param position the position
     */
    public void bindItem(BaseViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    /**
     * Create item view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the base view holder
     */
    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}
