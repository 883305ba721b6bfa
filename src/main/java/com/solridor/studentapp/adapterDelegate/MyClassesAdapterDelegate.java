/*
 * Row for one class the user signed up for, built on RowAdapterDelegate: the class type is the
 * title and the date and times form the subtitle. It swaps in its own layout. After the base class
 * fills the two text views, it gives the row's one click listener to both buttons, so that
 * listener must tell them apart by view id.
 */
package com.solridor.studentapp.adapterDelegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solridor.studentapp.R;
import com.solridor.studentapp.service.response.MyClassesEntity;

/**
 * A class the user signed up for, with its "Check In" and "Remove" buttons.
 */
public class MyClassesAdapterDelegate extends RowAdapterDelegate<MyClassesEntity> {

    public MyClassesAdapterDelegate() {
        super(MyClassesEntity.class);
    }

    @Override
    protected String getTitle(MyClassesEntity item) {
        return item.getClassType();
    }

    @Override
    protected String getSubtitle(MyClassesEntity item) {
        // Example: date "D", start "18:00" and end "19:00" give "D 18:00 - 19:00"; a null part
        // prints as "null".
        return item.getDate() + " " + item.getTimeStart() + " - " + item.getTimeEnd();
    }

    @Override
    protected int getItemLayout() {
        // Besides checkIn and remove, this layout must keep the title and subtitle ids that the
        // base class looks up.
        return R.layout.item_my_class;
    }

    @Override
    protected void onBindViewHolder(MyClassesEntity item, RecyclerView.ViewHolder holder, View.OnClickListener clickListener) {
        super.onBindViewHolder(item, holder, clickListener);
        holder.itemView.findViewById(R.id.checkIn).setOnClickListener(clickListener);
        holder.itemView.findViewById(R.id.remove).setOnClickListener(clickListener);
    }
}
