/*
 * A list of rank entries drawn by RankAdapterDelegate; layout, refilling and the empty text all
 * come from ListFragmentView.
 */
package com.solridor.studentapp.view;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.adapterDelegate.RankAdapterDelegate;
import com.solridor.studentapp.service.response.RankEntity;

public class RanksFragmentView extends ListFragmentView<RankEntity> {

    public RanksFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected AdapterDelegate<RankEntity> getAdapterDelegate() {
        // A new delegate is made on each call, which happens once per onCreate.
        return new RankAdapterDelegate();
    }
}
