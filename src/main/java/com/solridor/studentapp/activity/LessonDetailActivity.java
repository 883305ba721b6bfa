/*
 * Shows one curriculum lesson: the lesson ID from the "key_data" extra is fetched once on creation
 * and the answer goes to the LessonDetailActivityView.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import com.solridor.android.service.ServiceCallback;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.LessonDetailActivityView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.service.ServiceFactory;

public class LessonDetailActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new LessonDetailActivityView(controller);
    }

    /**
     * Shows the lesson in "key_data".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that view exists before the callback casts it.
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing; that value is still requested.
        long lessonID = getIntent().getLongExtra("key_data", 0);
        ((ServiceFactory) getServiceFactory()).getService().GetLesson(lessonID).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int code) {
                ((LessonDetailActivityView) view).setData((CurriculumLessonEntity) result);
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                // A failed fetch only shows the server's message.
                showToast(errorMessage);
            }
        });
    }
}
