/*
 * Requests the check-in data once on creation and hands it to its BarCodeActivityView, or shows
 * the error message as a toast.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import com.solridor.android.service.ServiceCallback;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.BarCodeActivityView;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.CheckInResponse;

public class BarCodeActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new BarCodeActivityView(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base onCreate builds view, which the success callback casts. The
        // activity serves as both controller and event handler, and with retry off a network
        // failure is reported at once.
        super.onCreate(savedInstanceState);
        ((ServiceFactory) getServiceFactory()).getService().GetCheckIn().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int code) {
                ((BarCodeActivityView) view).setData((CheckInResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
