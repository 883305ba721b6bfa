/*
 * Shows the user's payment history. Each resume fetches it with retry off and hands the response
 * list to PaymentHistoryPaidFragmentView. A failure shows the server's message as a toast, and the
 * loader covers the call.
 */
package com.solridor.studentapp.fragment;

import androidx.annotation.Nullable;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.PaymentHistoryResponse;
import com.solridor.studentapp.view.PaymentHistoryPaidFragmentView;

public class PaymentHistoryPaidFragment extends BaseFragment implements ServiceSecondaryEventHandler {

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
        return new PaymentHistoryPaidFragmentView(controller);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume keeps the list current when the user comes back to this
        // screen.
        getPaymentHistory();
    }

    /**
     * Calls the same GetPaymentHistory endpoint as the unpaid screen and passes the whole list to
     * this view, so any split into paid entries happens outside this method.
     */
    private void getPaymentHistory() {
        ((ServiceFactory) serviceFactory).getService().GetPaymentHistory().enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(@Nullable Object result, int code) {
                ((PaymentHistoryPaidFragmentView) view).setList(((PaymentHistoryResponse) result).getList());
            }

            @Override
            protected void onFailure(@Nullable String errorMessage, int code) {
                showToast(errorMessage);
            }
        });
    }
}
