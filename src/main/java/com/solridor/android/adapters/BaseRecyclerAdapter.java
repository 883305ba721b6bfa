/*
 * Routes each list item to a delegate by class: getItemViewType returns the index of the first
 * delegate that accepts the item, onCreateViewHolder uses that index to inflate the row, and
 * onBindViewHolder gives the same delegate the item and a click listener. Every item's class needs
 * a matching delegate before rows are drawn. Taps reach the optional ClickInterfaceListener with
 * the item and its current position, whether on the row or on any view a delegate gives the
 * listener to.
 */
package com.solridor.android.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter whose rows are drawn by the first delegate that takes the item.
 *
 * @param <D> delegate type
 */
public class BaseRecyclerAdapter<D extends AdapterDelegate> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Order matters: the index in this list is the view type, and an item goes to the first
     * delegate whose class it is an instance of.
     */
    private final List<D> delegates = new ArrayList<>();
    private List<?> dataList;
    private ClickInterfaceListener clickInterface;

    public BaseRecyclerAdapter(List<?> dataList) {
        this.dataList = dataList;
    }

    public void addAdapterDelegates(D delegate) {
        delegates.add(delegate);
    }

    public <T> void setClickInterface(ClickInterfaceListener<T> clickInterface) {
        this.clickInterface = clickInterface;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForItem(dataList.get(position))) {
                return i;
            }
        }
        // Thrown during layout when no added delegate accepts the item, e.g. a list holding a
        // class no delegate was built for.
        throw new IllegalStateException("No delegate for " + dataList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Object item = dataList.get(position);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickInterface != null) {
                    // Position is read at click time, so it follows moves made after binding; it
                    // is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    clickInterface.onViewClicked(view, item, holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(clickListener);
        delegates.get(holder.getItemViewType()).onBindViewHolder(item, holder, clickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ClickInterfaceListener<T> {
        void onViewClicked(View view, T item, int position);
    }
}
