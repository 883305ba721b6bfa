package com.solridor.android.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceFactory;
import com.solridor.android.views.BaseView;

/**
 * Activity that is the controller of one BaseView: the view is built, set as content and set up
 * in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements Controller {

    /**
     * Built in onCreate and null before it, so showLoader and hideLoader work only after onCreate.
     */
    protected BaseView view;

    protected abstract BaseView getViewForController(Controller controller);

    protected abstract ServiceFactory getServiceFactory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view gets this activity as its controller, and the activity returns it from
        // getBaseActivity.
        view = getViewForController(this);
        setContentView(view.inflate(getLayoutInflater(), null));
        // setUp runs after setContentView, so the toolbar it may make the action bar is already in
        // the window.
        view.setUp();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * The toolbar's up arrow goes back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up event as handled.
        onBackPressed();
        return true;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoader() {
        view.showLoader();
    }

    public void hideLoader() {
        view.hideLoader();
    }
}
