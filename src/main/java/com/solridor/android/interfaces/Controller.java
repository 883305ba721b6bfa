package com.solridor.android.interfaces;

import com.solridor.android.activities.BaseActivity;

/**
 * What a view talks to: an activity, or a fragment inside one.
 */
public interface Controller {
    /**
     * ServiceCallback reads null here as a controller that has left its activity.
     */
    BaseActivity getBaseActivity();
}
