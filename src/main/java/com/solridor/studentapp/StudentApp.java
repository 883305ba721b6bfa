/*
 * Application that keeps a static reference to itself and builds the service factory on first
 * request, from the BASE_URL preference when set, else R.string.base_url.
 */
package com.solridor.studentapp;

import android.app.Application;

import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.service.ServiceFactory;

public class StudentApp extends Application {

    /**
     * Preference that overrides the backend address of R.string.base_url.
     */
    public static final String BASE_URL = "BASE_URL";

    private static StudentApp instance;
    private ServiceFactory serviceFactory;

    public static StudentApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        instance = this;
    }

    public ServiceFactory getServiceFactory() {
        // Built once: a later change to the BASE_URL preference takes effect only in a new
        // process.
        if (serviceFactory == null) {
            serviceFactory = new ServiceFactory(PreferenceUtility.getString(this, BASE_URL,
                    getString(R.string.base_url)));
        }
        return serviceFactory;
    }
}
