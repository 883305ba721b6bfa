/*
 * List of schedule classes, built on ListFragmentView with ClassScheduleAdapterDelegate rows.
 * Tapping a row opens ClassScheduleDetailActivity for that class.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.activity.ClassScheduleDetailActivity;
import com.solridor.studentapp.adapterDelegate.ClassScheduleAdapterDelegate;
import com.solridor.studentapp.entity.ClassScheduleEntity;

/**
 * The classes one can sign up for; a tap opens the class.
 */
public class ClassScheduleFragmentView extends ListFragmentView<ClassScheduleEntity> {

    public ClassScheduleFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected AdapterDelegate<ClassScheduleEntity> getAdapterDelegate() {
        return new ClassScheduleAdapterDelegate();
    }

    @Override
    protected void setActionListeners() {
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener<ClassScheduleEntity>() {
            @Override
            public void onViewClicked(View view, ClassScheduleEntity item, int position) {
                Intent contentIntent = new Intent(getBaseActivity(), ClassScheduleDetailActivity.class);
                // The class goes in as a Parcelable under "key_data", and its full dates go
                // separately under "fulldates"; the detail screen must read the same keys.
                contentIntent.putExtra("key_data", item);
                // An ArrayList is Serializable, so this resolves to the Serializable overload of
                // putExtra.
                contentIntent.putExtra("fulldates", item.getFullDates());
                getBaseActivity().startActivity(contentIntent);
            }
        });
    }
}
