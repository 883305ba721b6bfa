/*
 * Class detail screen: signUpForClass sends the roster ID of the class shown by its
 * ClassScheduleDetailActivityView together with a chosen date, and a date sent back by the picker
 * screen is passed to the view.
 */
package com.solridor.studentapp.activity;

import android.content.Intent;

import com.solridor.android.service.ServiceCallback;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.ClassScheduleDetailActivityView;
import com.solridor.studentapp.service.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

public class ClassScheduleDetailActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ClassScheduleDetailActivityView(controller);
    }

    /**
     * Signs the user up for the class on date (M/d/yyyy); on success the screen closes.
     */
    public void signUpForClass(String date) {
        Map<String, String> params = new HashMap<>();
        // The map carries only strings, so the ID becomes text by concatenation, e.g. 42 becomes
        // "42".
        params.put("classRosterID", ((ClassScheduleDetailActivityView) view).getEntity().getClassRosterID() + "");
        params.put("date", date);
        ((ServiceFactory) getServiceFactory()).getService().signUp(params).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int code) {
                showToast("You are signed up for the class");
                // Closes only on success; on failure the toast shows the server's message and the
                // screen stays open for another try.
                finish();
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999: the date picked on SelectDateForClassScheduleActivity
        if (requestCode == 999 && resultCode == RESULT_OK) {
            ((ClassScheduleDetailActivityView) view).setStringDate(data.getStringExtra("result"));
        }
    }
}
