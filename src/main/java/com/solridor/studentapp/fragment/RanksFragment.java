/*
 * Shows the rank list. Each resume fetches it from GetRanks with retry off and hands the response
 * list to RanksFragmentView. A failure shows the server's message as a toast, and the loader stays
 * up while the call runs.
 */
package com.solridor.studentapp.fragment;

import androidx.annotation.Nullable;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.RankResponse;
import com.solridor.studentapp.view.RanksFragmentView;

public class RanksFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new RanksFragmentView(controller);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the list is refetched whenever the screen comes back to the
        // foreground.
        getRankList();
    }

    /**
     * The response is cast to RankResponse and only its list is passed on; the view receives it as
     * is.
     */
    private void getRankList() {
        ((ServiceFactory) serviceFactory).getService().GetRanks().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                ((RanksFragmentView) view).setList(((RankResponse) result).getList());
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
