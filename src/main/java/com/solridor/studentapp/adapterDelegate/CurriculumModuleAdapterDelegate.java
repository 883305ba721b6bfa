/*
 * Draws a curriculum module row: the module name, plus a container rebuilt on each bind with one
 * text view per lesson and shown only while the module is expanded. Tapping any lesson opens
 * CurriculumLessonActivity with the module ID in "key_data".
 */
package com.solridor.studentapp.adapterDelegate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.CurriculumLessonActivity;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.entity.CurriculumModuleEntity;

/**
 * A module row; an expanded module lists its lessons, which open the module's lesson list.
 */
public class CurriculumModuleAdapterDelegate extends AdapterDelegate<CurriculumModuleEntity> {

    /**
     * Used to build the lesson views and to start the lesson screen.
     */
    private final Activity activity;

    public CurriculumModuleAdapterDelegate(Activity activity) {
        super(CurriculumModuleEntity.class);
        this.activity = activity;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_curriculum_module;
    }

    @Override
    protected void onBindViewHolder(final CurriculumModuleEntity item, RecyclerView.ViewHolder holder,
                                    View.OnClickListener clickListener) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getName());
        LinearLayout lessons = holder.itemView.findViewById(R.id.lessons);
        // Rows are recycled, so the lessons of the module bound before must go first, or they
        // would pile up.
        lessons.removeAllViews();
        // Lessons are still built when collapsed, only hidden.
        lessons.setVisibility(item.getExpanded() ? View.VISIBLE : View.GONE);
        for (CurriculumLessonEntity lesson : item.getLessons()) {
            TextView lessonName = new TextView(activity);
            lessonName.setText(lesson.getName());
            // Padding is in pixels: 8 above and 8 below each name.
            lessonName.setPadding(0, 8, 0, 8);
            lessonName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent contentIntent = new Intent(activity, CurriculumLessonActivity.class);
                    // item is the final parameter captured here, so every lesson in the row sends
                    // the same module ID.
                    contentIntent.putExtra("key_data", item.getModuleID());
                    activity.startActivity(contentIntent);
                }
            });
            lessons.addView(lessonName);
        }
    }
}
