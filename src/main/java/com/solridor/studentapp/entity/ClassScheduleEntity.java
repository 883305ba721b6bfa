/*
 * Parcelable form of one class from the schedule list, so it can travel between screens inside an
 * Intent. writeToParcel and the parcel constructor must handle the same fields in the same order,
 * because a parcel holds no field names. A new field must be added at the same place in both
 * methods. fullDates holds the class's full dates as strings.
 */
package com.solridor.studentapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClassScheduleEntity implements Parcelable {

    /**
     * Parcelable requires this public static CREATOR: createFromParcel rebuilds one entity and
     * newArray makes arrays of them.
     */
    public static final Creator<ClassScheduleEntity> CREATOR = new Creator<ClassScheduleEntity>() {
        @Override
        public ClassScheduleEntity createFromParcel(Parcel in) {
            return new ClassScheduleEntity(in);
        }

        @Override
        public ClassScheduleEntity[] newArray(int size) {
            return new ClassScheduleEntity[size];
        }
    };

    private Long classRosterID;
    private String classType;
    private String classRosterDescription;
    private String instructor;
    private String dayName;
    private String timeStart;
    private String timeEnd;
    private Boolean allowAppSchedule;
    private ArrayList<String> fullDates = new ArrayList<>();

    protected ClassScheduleEntity(Parcel in) {
        // readValue paired with writeValue keeps a null Long or Boolean as null; readLong or
        // readInt would need a value.
        classRosterID = (Long) in.readValue(Long.class.getClassLoader());
        classType = in.readString();
        classRosterDescription = in.readString();
        instructor = in.readString();
        dayName = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
        allowAppSchedule = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Returns null when a null list was written, so fullDates can be null after unparcelling
        // even though the field starts empty.
        fullDates = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(classRosterID);
        dest.writeString(classType);
        dest.writeString(classRosterDescription);
        dest.writeString(instructor);
        dest.writeString(dayName);
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
        dest.writeValue(allowAppSchedule);
        dest.writeStringList(fullDates);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public Long getClassRosterID() {
        return classRosterID;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassRosterDescription() {
        return classRosterDescription;
    }

    public String getInstructor() {
        return instructor;
    }

    public String getDayName() {
        return dayName;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public Boolean getAllowAppSchedule() {
        return allowAppSchedule;
    }

    public ArrayList<String> getFullDates() {
        return fullDates;
    }
}
