/*
 * User record returned by ApiService's GetUser call: contact and location ids, email, curriculum
 * background, Facebook link, sharing text, app colour and waitlist flag. It has only getters, and
 * its boxed fields are null when never filled.
 */
package com.solridor.studentapp.entity;

public class AppUserEntity {

    private Long contactID;
    private Long locationID;
    private String email;
    private String curriculumBackground;
    private String facebookUrl;
    private String sharingText;
    private String appColor;
    private Boolean allowWaitlist;

    public Long getContactID() {
        return contactID;
    }

    public Long getLocationID() {
        return locationID;
    }

    public String getEmail() {
        return email;
    }

    public String getCurriculumBackground() {
        return curriculumBackground;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getSharingText() {
        return sharingText;
    }

    public String getAppColor() {
        return appColor;
    }

    public Boolean getAllowWaitlist() {
        return allowWaitlist;
    }
}
