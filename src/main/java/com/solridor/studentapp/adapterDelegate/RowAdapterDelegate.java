/*
 * Base for list rows that show one title above one subtitle. Each subclass supplies the two
 * strings, and every bind writes them into the title and subtitle views. A subclass may swap the
 * layout but must keep both ids. The click listener is not used here, so subclasses that need it
 * attach it themselves.
 */
package com.solridor.studentapp.adapterDelegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;

/**
 * Draws an item as a row of a title over a subtitle.
 */
public abstract class RowAdapterDelegate<T> extends AdapterDelegate<T> {

    /**
     * Package-private, so only delegates in this package can extend it.
     */
    RowAdapterDelegate(Class<T> itemClass) {
        super(itemClass);
    }

    protected abstract String getTitle(T item);

    protected abstract String getSubtitle(T item);

    @Override
    protected int getItemLayout() {
        return R.layout.item_list_row;
    }

    @Override
    protected void onBindViewHolder(T item, RecyclerView.ViewHolder holder, View.OnClickListener clickListener) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(getTitle(item));
        ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(getSubtitle(item));
    }
}
