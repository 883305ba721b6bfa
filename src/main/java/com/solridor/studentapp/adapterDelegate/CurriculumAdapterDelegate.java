/*
 * Row text for a CurriculumEntity: its name as title.
 */
package com.solridor.studentapp.adapterDelegate;

import android.app.Activity;

import com.solridor.studentapp.entity.CurriculumEntity;

public class CurriculumAdapterDelegate extends RowAdapterDelegate<CurriculumEntity> {

    public CurriculumAdapterDelegate(Activity activity) {
        super(CurriculumEntity.class);
    }

    @Override
    protected String getTitle(CurriculumEntity item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(CurriculumEntity item) {
        // Empty subtitle, so a curriculum row has only its name as text.
        return "";
    }
}
