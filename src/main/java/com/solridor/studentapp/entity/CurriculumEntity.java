/*
 * One course of the curriculum list: its id and name.
 */
package com.solridor.studentapp.entity;

public class CurriculumEntity {

    private Long courseID;
    private String name;

    public Long getCourseID() {
        return courseID;
    }

    public String getName() {
        return name;
    }
}
