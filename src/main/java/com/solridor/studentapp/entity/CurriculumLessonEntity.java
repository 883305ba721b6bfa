/*
 * One curriculum lesson: its id, its name and its description text.
 */
package com.solridor.studentapp.entity;

public class CurriculumLessonEntity {

    private Long lessonID;
    private String name;
    private String description;

    public Long getLessonID() {
        return lessonID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
