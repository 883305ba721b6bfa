package com.solridor.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the items of one type in a {@link BaseRecyclerAdapter}.
 *
 * @param <T> item type
 */
public abstract class AdapterDelegate<T> {

    /**
     * Items that are instances of this class, subclasses included, go to this delegate.
     */
    private final Class<T> itemClass;

    protected AdapterDelegate(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    boolean isForItem(Object item) {
        return itemClass.isInstance(item);
    }

    protected abstract int getItemLayout();

    /**
     * Fill the row of item. clickListener reports a click to the adapter's click interface; the
     * row itself already has it.
     */
    protected abstract void onBindViewHolder(T item, RecyclerView.ViewHolder holder,
                                             View.OnClickListener clickListener);

    /**
     * The row is inflated against parent for its layout params but not attached, because
     * RecyclerView attaches it. ViewHolder is abstract, hence the empty subclass.
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
