/*
 * Row text for a CurriculumLessonEntity: the lesson name as title and an empty subtitle.
 */
package com.solridor.studentapp.adapterDelegate;

import android.app.Activity;

import com.solridor.studentapp.entity.CurriculumLessonEntity;

public class CurriculumLessonAdapterDelegate extends RowAdapterDelegate<CurriculumLessonEntity> {

    public CurriculumLessonAdapterDelegate(Activity activity) {
        // The class passed here is what the adapter tests items against when it picks this
        // delegate.
        super(CurriculumLessonEntity.class);
    }

    @Override
    protected String getTitle(CurriculumLessonEntity item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(CurriculumLessonEntity item) {
        return "";
    }
}
