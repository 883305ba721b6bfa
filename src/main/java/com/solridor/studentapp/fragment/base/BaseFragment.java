/*
 * Base for fragments that drive one BaseView. The subclass builds the view in
 * getViewForController, onCreateView inflates it, and onViewCreated calls its setUp once the
 * layout exists. onCreate fetches the app's service factory. The fragment answers service start
 * and finish events by showing and hiding the view's loader.
 */
package com.solridor.studentapp.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solridor.android.activities.BaseActivity;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceFactory;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.StudentApp;

/**
 * Fragment that is the controller of one BaseView, as the base activity is.
 */
public abstract class BaseFragment extends Fragment implements Controller, ServiceSecondaryEventHandler {

    /**
     * Null until onCreateView, so showLoader and hideLoader must not run before it.
     */
    protected BaseView view;
    protected ServiceFactory serviceFactory;

    protected abstract BaseView getViewForController(Controller controller);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which comes before onResume, where subclasses start their calls.
        serviceFactory = StudentApp.getInstance().getServiceFactory();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = getViewForController(this);
        return view.inflate(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after inflation, so setUp can find the inflated views.
        view.setUp();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // The cast needs the host activity to extend BaseActivity. getActivity is null while
        // detached, so showToast needs the fragment attached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    public void showLoader() {
        view.showLoader();
    }

    public void hideLoader() {
        view.hideLoader();
    }

    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }
}
