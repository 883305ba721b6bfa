/*
 * Lists the student's curriculum courses and opens the module screen for a tapped course. onCreate
 * binds the list and its empty label and builds a vertical RecyclerView whose adapter is created
 * over dataModel, which setCurriculumList later refills. Each tap sends the item's course ID to
 * CurriculumModuleActivity.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.CurriculumModuleActivity;
import com.solridor.studentapp.adapterDelegate.CurriculumAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumEntity;

import java.util.ArrayList;
import java.util.List;

public class CurriculumFragmentView extends BaseView {
    RecyclerView recyclerView;
    BaseRecyclerAdapter adapter;
    List<CurriculumEntity> dataModel;
    TextView dataNotFound;

    public CurriculumFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        dataNotFound = findViewById(R.id.dataNotFound);

        // Handed to the adapter at construction; setCurriculumList clears and refills this same
        // object rather than replacing it.
        dataModel = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),

                mLayoutManager.getOrientation());

        // Rows are drawn by CurriculumAdapterDelegate. The click listener is attached to this
        // adapter later, so onCreate must have run first.
        adapter = new BaseRecyclerAdapter<CurriculumAdapterDelegate>(dataModel);
        adapter.addAdapterDelegates(new CurriculumAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Relies on the adapter built in onCreate; the cast narrows the raw adapter type so a listener
     * typed for CurriculumEntity can be passed.
     */
    @Override
    protected void setActionListeners() {
        ((BaseRecyclerAdapter<CurriculumAdapterDelegate>) adapter).setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener<CurriculumEntity>() {
            @Override
            public void onViewClicked(View view, CurriculumEntity item, int position) {
                // navigate on modules view

                Intent contentIntent = new Intent(getBaseActivity(), CurriculumModuleActivity.class);
                // Only the course ID is passed, under "key_data", not the whole entity.
                contentIntent.putExtra("key_data", item.getCourseID());
                getBaseActivity().startActivity(contentIntent);
            }
        });
    }


    /**
     * Replaces the shown items with list, which must not be null. When the list is empty, the
     * "not found" label shows and the adapter is told to drop its rows.
     */
    public void setCurriculumList(ArrayList<CurriculumEntity> list) {
        dataModel.clear();
        // addAll throws NullPointerException for a null list, which is why the caller must pass a
        // non-null one.
        dataModel.addAll(list);

        if (dataModel.isEmpty()) {
            dataNotFound.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            dataNotFound.setVisibility(View.GONE);
            adapter.setDataList(dataModel);
        }
    }


    @Override
    protected int getViewLayout() {
        return R.layout.view_curriculum_fragment;
    }


    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }


}
