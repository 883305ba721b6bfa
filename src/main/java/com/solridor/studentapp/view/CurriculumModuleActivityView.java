/*
 * Shows a curriculum course's modules as an expandable list over a background image taken from the
 * current user's settings. onCreate first loads that image, then builds the list and its adapter
 * over dataModel. Tapping a module flips its expanded flag and redraws the list, and lessons are
 * attached to a module later through setLessonsList by its index. setList replaces the modules,
 * showing a "No Modules Found" label when there are none, and getDataModels exposes the live list
 * so callers can read modules by position.
 */
package com.solridor.studentapp.view;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.components.ImageView;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.adapterDelegate.CurriculumModuleAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.entity.CurriculumModuleEntity;
import com.solridor.studentapp.utils.Misc;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CurriculumModuleActivityView extends BaseView {


    RecyclerView recyclerView, recyclerViewLessons;
    BaseRecyclerAdapter adapter, adapterLessons;
    List<CurriculumModuleEntity> dataModel;
    TextView dataNotFound;
    TextView toolbarText;
    ImageView backgroundImage;


    public CurriculumModuleActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        init();
        initRecyclerView();

    }

    private void initRecyclerView() {

        // Logs the background value, or the text "null" when none is set, since String.valueOf
        // turns a null reference into that text.
        Log.d("CurriculumModule", String.valueOf(AppConfig.getInstance().getAppUserEntity().getCurriculumBackground()));
        recyclerView = findViewById(R.id.recyclerView);
        dataNotFound = findViewById(R.id.dataNotFound);

        // Handed to the adapter at construction; setList, setLessonsList and the click handler all
        // change this same object.
        dataModel = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),

                mLayoutManager.getOrientation());


        adapter = new BaseRecyclerAdapter<CurriculumModuleAdapterDelegate>(dataModel);
        adapter.addAdapterDelegates(new CurriculumModuleAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);

    }



    private void init(){
        backgroundImage = findViewById(R.id.backgroundImage);
        // The image is loaded only when the value is neither null nor empty; otherwise the
        // ImageView keeps what the layout gives it.
        if (AppConfig.getInstance().getAppUserEntity().getCurriculumBackground() != null && !AppConfig.getInstance().getAppUserEntity().getCurriculumBackground().equals("")){
            // Picasso fetches in the background and resizes the image to 800 by 800 pixels before
            // placing it into backgroundImage.
            Picasso.get().load(AppConfig.getInstance().getAppUserEntity().getCurriculumBackground()).resize(800,800).into(backgroundImage);
        }
    }


    @Override
    protected void setActionListeners() {

        ((BaseRecyclerAdapter<CurriculumModuleAdapterDelegate>) adapter).setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener<CurriculumModuleEntity>() {
            @Override
            public void onViewClicked(View view, CurriculumModuleEntity item, int position) {

                // The click position indexes dataModel directly, so the adapter's rows must be in
                // the same order as dataModel; the whole list is then redrawn rather than just
                // this row.
                dataModel.get(position).setExpanded(!dataModel.get(position).getExpanded());
                //notifying the changes into adapter
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setList(ArrayList<CurriculumModuleEntity> list) {
        dataModel.clear();
        // Copies items one by one into the existing list; list must not be null.
        for (int i = 0; i < list.size(); i++) {
            dataModel.add(list.get(i));
        }

        if (dataModel.isEmpty()) {
            // The label text is set in code here, so this screen's empty message replaces whatever
            // text the layout holds.
            dataNotFound.setText("No Modules Found");
            dataNotFound.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            dataNotFound.setVisibility(View.GONE);
            adapter.setDataList(dataModel);

        }
    }

    /**
     * Returns the field itself, so changes made through it reach the rows the adapter shows at its
     * next refresh.
     */
    public List<CurriculumModuleEntity> getDataModels() {
        return dataModel;
    }

    /**
     * position must be a valid index into dataModel or get throws IndexOutOfBoundsException. The
     * lessons are copied into a fresh ArrayList, so later changes to the caller's list do not
     * reach the module.
     */
    public void setLessonsList(ArrayList<CurriculumLessonEntity> list, int position) {
        ArrayList<CurriculumLessonEntity> lessonList = new ArrayList<>();
        lessonList.addAll(list);
        dataModel.get(position).setLessons(lessonList);
        // The whole list is redrawn so the module at position shows its newly attached lessons.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.curriculum_module);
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


    private void setItemSelected(Integer ind) {
    }


    @Override
    protected int getViewLayout() {
        return R.layout.view_curriculum_module_activity;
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
