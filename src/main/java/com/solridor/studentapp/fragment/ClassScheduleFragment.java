/*
 * Fragment whose view is a ClassScheduleFragmentView. On every resume it asks the backend for the
 * class schedule again and hands the returned list to that view; on failure the error message is
 * shown as a toast. Retry is switched off for this call.
 */
package com.solridor.studentapp.fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.entity.ClassScheduleEntity;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ListResponse;
import com.solridor.studentapp.view.ClassScheduleFragmentView;

/**
 * The classes of the schedule.
 */
public class ClassScheduleFragment extends BaseFragment {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ClassScheduleFragmentView(controller);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ServiceFactory) serviceFactory).getService().GetClassSchedule().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(Object result, int code) {
                ((ClassScheduleFragmentView) view).setList(((ListResponse<ClassScheduleEntity>) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
