/*
 * Eagerly created singleton for the whole process, holding the signed-in user's record and a
 * waitlist flag. Callers set them once and other screens read them through getInstance.
 */
package com.solridor.studentapp.config;

import com.solridor.studentapp.entity.AppUserEntity;

/**
 * What the app knows of the signed-in user, loaded by the home screen.
 */
public final class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private AppUserEntity appUserEntity;
    /**
     * Starts false, so the waitlist counts as off until something sets it.
     */
    private Boolean allowWaitlist = false;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public AppUserEntity getAppUserEntity() {
        return appUserEntity;
    }

    public void setAppUserEntity(AppUserEntity appUserEntity) {
        this.appUserEntity = appUserEntity;
    }

    public Boolean getAllowWaitlist() {
        return allowWaitlist;
    }

    public void setAllowWaitlist(Boolean allowWaitlist) {
        this.allowWaitlist = allowWaitlist;
    }
}
