package com.solridor.android.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.solridor.android.activities.BaseActivity;
import com.solridor.android.components.Loader;
import com.solridor.android.interfaces.Controller;

/**
 * The view half of a screen: inflates its layout, looks up its views and reports to its
 * controller.
 */
public abstract class BaseView {

    protected Controller controller;
    /**
     * Null until inflate, so findViewById and getView need inflate first.
     */
    private View view;

    public BaseView(Controller controller) {
        this.controller = controller;
    }

    protected abstract int getViewLayout();

    /**
     * @return id of the toolbar in the layout, 0 when there is none
     */
    protected int getToolbarId() {
        return 0;
    }

    /**
     * @return id of the progress bar in the layout, 0 to use the progress dialog instead
     */
    protected int getProgressBarId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void setActionListeners() {
    }

    protected void onToolBarSetup(Toolbar toolbar) {
        getBaseActivity().setSupportActionBar(toolbar);
    }

    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a null parent, as BaseActivity passes, the layout_* attributes on the layout's root
        // are ignored.
        view = inflater.inflate(getViewLayout(), parent, false);
        return view;
    }

    /**
     * Runs once the layout is inflated: toolbar, then onCreate, then the listeners.
     */
    public void setUp() {
        // 0 means no toolbar. Any other id must name an androidx Toolbar, or the cast fails.
        if (getToolbarId() != 0) {
            onToolBarSetup((Toolbar) findViewById(getToolbarId()));
        }
        // The toolbar is set before onCreate so subclasses can use the action bar. Listeners come
        // last, once views are filled.
        onCreate();
        setActionListeners();
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        // Can be null once the controller has left its activity.
        return controller.getBaseActivity();
    }

    public View getView() {
        return view;
    }

    public void showLoader() {
        // Id 0 means the Loader dialog is used. hideLoader takes the same branch, so both must
        // agree on the id.
        if (getProgressBarId() == 0) {
            Loader.showLoader(getBaseActivity(), "Loading...", null);
        } else {
            findViewById(getProgressBarId()).setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader() {
        if (getProgressBarId() == 0) {
            Loader.hideLoader();
        } else {
            findViewById(getProgressBarId()).setVisibility(View.GONE);
        }
    }
}
