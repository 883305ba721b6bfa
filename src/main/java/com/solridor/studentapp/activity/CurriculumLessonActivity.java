/*
 * Lists the lessons of one curriculum module: the module ID comes from the "key_data" extra, one
 * request fetches its lessons, and the list goes to the CurriculumLessonActivityView.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import com.solridor.android.service.ServiceCallback;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.CurriculumLessonActivityView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ListResponse;

public class CurriculumLessonActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new CurriculumLessonActivityView(controller);
    }

    /**
     * Lists the lessons of the module in "key_data".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing, and that value is still sent as the module ID.
        long moduleID = getIntent().getLongExtra("key_data", 0);
        ((ServiceFactory) getServiceFactory()).getService().GetModuleLessons(moduleID).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            // The cast is unchecked because generics are erased; the list holds whatever the
            // service's declared response type was parsed into.
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(Object result, int code) {
                ((CurriculumLessonActivityView) view).setList(((ListResponse<CurriculumLessonEntity>) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
