/*
 * Shows one lesson. onCreate finds the name and description fields, and the toolbar gets an up
 * arrow, a fixed title and, when one is set, the app colour. setData then fills both fields from a
 * lesson entity.
 */
package com.solridor.studentapp.view;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.Toolbar;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.utils.Misc;

/**
 * One lesson: its name and its description, which is HTML.
 */
public class LessonDetailActivityView extends BaseView {

    TextView lessonName, lessonDescription;

    public LessonDetailActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_lesson_detail_activity;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate() {
        lessonName = findViewById(R.id.lessonName);
        lessonDescription = findViewById(R.id.lessonDescription);
    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.curriculum_lesson);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        // A value of 0 skips tinting and leaves the toolbar as styled; any other colour goes to
        // both the action bar background and the title text's background.
        if (Misc.getAppColor(getBaseActivity()) != 0) {
            getBaseActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(getBaseActivity())));
            toolbarText.setBackgroundColor(Misc.getAppColor(getBaseActivity()));
        }
    }

    /**
     * Must come after onCreate, since both fields are assigned there.
     */
    public void setData(CurriculumLessonEntity lesson) {
        lessonName.setText(lesson.getName());
        // The description goes through the component's setHtml, while the name is set as plain
        // text.
        lessonDescription.setHtml(lesson.getDescription());
    }
}
