/*
 * Row text for a ClassScheduleEntity: the class type as title, and the day and time range as
 * subtitle.
 */
package com.solridor.studentapp.adapterDelegate;

import com.solridor.studentapp.entity.ClassScheduleEntity;

public class ClassScheduleAdapterDelegate extends RowAdapterDelegate<ClassScheduleEntity> {

    public ClassScheduleAdapterDelegate() {
        super(ClassScheduleEntity.class);
    }

    @Override
    protected String getTitle(ClassScheduleEntity item) {
        return item.getClassType();
    }

    @Override
    protected String getSubtitle(ClassScheduleEntity item) {
        // E.g. "Monday", "6:00 PM" and "7:00 PM" give "Monday 6:00 PM - 7:00 PM".
        return item.getDayName() + " " + item.getTimeStart() + " - " + item.getTimeEnd();
    }
}
