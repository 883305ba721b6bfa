/*
 * Base for lists of a single item type. onCreate builds a vertical RecyclerView whose adapter
 * wraps dataModel and the subclass's delegate. setList refills that same list in place, toggles
 * the not-found text and tells the adapter to redraw.
 */
package com.solridor.studentapp.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one kind of item, with "not found" text when it is empty.
 */
public abstract class ListFragmentView<T> extends BaseView {

    BaseRecyclerAdapter<AdapterDelegate<T>> adapter;
    /**
     * Final and shared with the adapter: replacing the list instead of refilling it would leave
     * the adapter showing the old rows.
     */
    final ArrayList<T> dataModel = new ArrayList<>();
    TextView dataNotFound;

    ListFragmentView(Controller controller) {
        super(controller);
    }

    protected abstract AdapterDelegate<T> getAdapterDelegate();

    @Override
    protected int getViewLayout() {
        return R.layout.view_list;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        dataNotFound = findViewById(R.id.dataNotFound);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new BaseRecyclerAdapter<>(dataModel);
        // Asked for once per onCreate, and the adapter is new, so this delegate is the only row
        // type it knows.
        adapter.addAdapterDelegates(getAdapterDelegate());
        recyclerView.setAdapter(adapter);
    }

    public void setList(List<T> list) {
        // Clearing first means that passing dataModel itself would leave the list empty, so
        // callers pass a copy.
        dataModel.clear();
        dataModel.addAll(list);
        dataNotFound.setVisibility(dataModel.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
