/*
 * Shows the modules of one course with their lessons. The course ID from "key_data" fetches the
 * module list; once the view holds it, one lesson request per module starts, each writing its
 * answer back to that module's position. Lesson requests run side by side and may finish in any
 * order, and each failure shows its own toast.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import com.solridor.android.service.ServiceCallback;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.CurriculumModuleActivityView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.entity.CurriculumModuleEntity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ListResponse;

import java.util.List;

public class CurriculumModuleActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new CurriculumModuleActivityView(controller);
    }

    /**
     * Lists the modules of the course in "key_data", then loads the lessons of each.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long courseID = getIntent().getLongExtra("key_data", 0);
        ((ServiceFactory) getServiceFactory()).getService().GetCurriculumModules(courseID).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(Object result, int code) {
                ((CurriculumModuleActivityView) view).setList(((ListResponse<CurriculumModuleEntity>) result).getList());
                // Reading the list back from the view keeps the positions used below in step with
                // the rows, e.g. three modules give requests for positions 0, 1 and 2.
                List<CurriculumModuleEntity> modules = ((CurriculumModuleActivityView) view).getDataModels();
                for (int position = 0; position < modules.size(); position++) {
                    getLessons(modules.get(position).getModuleID(), position);
                }
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Each call gets its own ServiceCallback, so the event handler sees one start and one finish
     * per module.
     */
    private void getLessons(Long moduleID, final int position) {
        ((ServiceFactory) getServiceFactory()).getService().GetModuleLessons(moduleID).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(Object result, int code) {
                ((CurriculumModuleActivityView) view).setLessonsList(((ListResponse<CurriculumLessonEntity>) result).getList(), position);
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
