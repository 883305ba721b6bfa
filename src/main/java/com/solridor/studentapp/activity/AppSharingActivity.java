/*
 * Screen backed by AppSharingActivityView; HomeActivity opens it with the user's sharing text in
 * the "key_data" extra.
 */
package com.solridor.studentapp.activity;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.AppSharingActivityView;

public class AppSharingActivity extends BaseActivity {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new AppSharingActivityView(controller);
    }
}
