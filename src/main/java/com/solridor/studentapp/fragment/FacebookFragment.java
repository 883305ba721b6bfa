/*
 * Shows a screen built by FacebookFragmentView, taking its URL from the fragment arguments under
 * "key_data" at creation time. The view can read or replace the URL through getURL and setURL, and
 * service calls show and hide the loader.
 */
package com.solridor.studentapp.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.view.FacebookFragmentView;

public class FacebookFragment extends BaseFragment implements ServiceSecondaryEventHandler {
    String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new FacebookFragmentView(controller);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment has to be created with an
        // arguments bundle.
        Bundle args = getArguments();
        URL = args.getString("key_data");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
