/*
 * One curriculum module with its lessons. expanded is a plain settable flag, false at first. The
 * lessons list starts empty, so getLessons gives an empty list until setLessons replaces it with
 * the caller's own list.
 */
package com.solridor.studentapp.entity;

import java.util.ArrayList;

public class CurriculumModuleEntity {

    private Long moduleID;
    private String name;
    private boolean expanded;
    private ArrayList<CurriculumLessonEntity> lessons = new ArrayList<>();

    public Long getModuleID() {
        return moduleID;
    }

    public String getName() {
        return name;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ArrayList<CurriculumLessonEntity> getLessons() {
        return lessons;
    }

    public void setLessons(ArrayList<CurriculumLessonEntity> lessons) {
        this.lessons = lessons;
    }
}
