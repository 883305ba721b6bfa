/*
 * One class in the user's list: two ids, the class type, and the date and times as strings.
 * deleteMyClass takes the attendee id and RosterCheckIn takes the roster id.
 */
package com.solridor.studentapp.service.response;

public class MyClassesEntity {

    private Long classRosterAttendeeID;
    private Long classRosterID;
    private String classType;
    private String date;
    private String timeStart;
    private String timeEnd;

    public Long getClassRosterAttendeeID() {
        return classRosterAttendeeID;
    }

    public Long getClassRosterID() {
        return classRosterID;
    }

    public String getClassType() {
        return classType;
    }

    public String getDate() {
        return date;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }
}
