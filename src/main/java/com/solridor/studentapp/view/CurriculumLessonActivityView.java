/*
 * Lists the lessons of a curriculum module and opens lesson details for a tapped row. onCreate
 * builds a vertical RecyclerView with dividers and an adapter over dataModel, and setList refills
 * that list from outside. onToolBarSetup installs a back-enabled toolbar titled for lessons,
 * tinted with the app color when one is set. A tap passes the lesson ID to LessonDetailActivity.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.LessonDetailActivity;
import com.solridor.studentapp.adapterDelegate.CurriculumLessonAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.utils.Misc;

import java.util.ArrayList;
import java.util.List;

public class CurriculumLessonActivityView extends BaseView {
    RecyclerView recyclerView;
    TextView toolbarText;

    BaseRecyclerAdapter adapter;
    List<CurriculumLessonEntity> dataModel;
    TextView dataNotFound;

    public CurriculumLessonActivityView(Controller controller) {
        super(controller);
    }

    private void initRecyclerView() {

        recyclerView = findViewById(R.id.recyclerView);
        dataNotFound = findViewById(R.id.dataNotFound);

        // Handed to the adapter at construction; setList clears and refills this same object
        // instead of replacing it.
        dataModel = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // add divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),

                mLayoutManager.getOrientation());
        // The divider takes its orientation from the layout manager, so it draws lines between the
        // vertically stacked rows.
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new BaseRecyclerAdapter<CurriculumLessonAdapterDelegate>(dataModel);
        adapter.addAdapterDelegates(new CurriculumLessonAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate() {
        initRecyclerView();

    }

    /**
     * Depends on the adapter created in initRecyclerView during onCreate; the cast only lets a
     * listener typed for CurriculumLessonEntity be passed.
     */
    @Override
    protected void setActionListeners() {
        ((BaseRecyclerAdapter<CurriculumLessonAdapterDelegate>) adapter).setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener<CurriculumLessonEntity>() {
            @Override
            public void onViewClicked(View view, CurriculumLessonEntity item, int position) {
                Intent contentIntent = new Intent(getBaseActivity(), LessonDetailActivity.class);
                // Only the lesson ID is passed, under "key_data", not the whole entity.
                contentIntent.putExtra("key_data", item.getLessonID());
                getBaseActivity().startActivity(contentIntent);
            }
        });
    }

    /**
     * Refills the shared list. When it comes out empty, the label shows and the adapter drops the
     * rows already shown.
     */
    public void setList(ArrayList<CurriculumLessonEntity> list) {
        dataModel.clear();
        // The list must not be null, since addAll throws NullPointerException for it.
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
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        // Up navigation is enabled and the back icon set, so the toolbar shows a back arrow.
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.curriculum_lesson);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);
        // A nonzero app color repaints both the action bar and the title's background; otherwise
        // the layout's own colors stay.
        if (Misc.getAppColor(getBaseActivity()) != 0) {
            setViewColors();
        }

    }

    /**
     * Must run after setSupportActionBar so getSupportActionBar returns the bar for this toolbar.
     */
    private void setViewColors() {
        getBaseActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(getBaseActivity())));
        toolbarText.setBackgroundColor(Misc.getAppColor(getBaseActivity()));
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_curriculum_lesson_activity;
    }


    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
