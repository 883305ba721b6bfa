/*
 * Lists the home entries and passes a tapped row's position to the controller's openEntry. The
 * list is looked up once in onCreate and then used by the click listener.
 */
package com.solridor.studentapp.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.HomeActivity;

/**
 * One entry per screen above the container of the chosen screen.
 */
public class HomeActivityView extends BaseView {

    /**
     * Assigned in onCreate, so onCreate must run before setActionListeners or the listener call
     * fails on null.
     */
    ListView entries;

    public HomeActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_home_activity;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate() {
        entries = findViewById(R.id.entries);
    }

    @Override
    protected void setActionListeners() {
        // The row index is forwarded, not the row id, so entry order in the layout decides what
        // each position means.
        entries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((HomeActivity) controller).openEntry(position);
            }
        });
    }
}
