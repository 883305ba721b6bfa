package com.solridor.android.service;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;

/**
 * Answer of a {@link ServiceCall}. The event handler is told before and after the call; the answer
 * is dropped when the controller has left its activity meanwhile.
 */
public abstract class ServiceCallback {

    /**
     * Checked when the answer arrives, not when the call starts.
     */
    private final Controller controller;
    private final ServiceSecondaryEventHandler eventHandler;

    public ServiceCallback(Controller controller, ServiceSecondaryEventHandler eventHandler) {
        this.controller = controller;
        this.eventHandler = eventHandler;
    }

    /**
     * result has the type of the service method's type argument and may be null.
     */
    protected abstract void onSuccess(Object result, int code);

    protected abstract void onFailure(String errorMessage, int code);

    /**
     * Package-private; only ServiceCall drives these steps.
     */
    void willStartCall() {
        eventHandler.willStartCall();
    }

    void finish(boolean success, Object result, String errorMessage, int code) {
        // Called before the controller check, so a loader started in willStartCall is hidden even
        // when the answer is dropped.
        eventHandler.didFinishCall(success);
        if (controller.getBaseActivity() == null) {
            return;
        }
        if (success) {
            onSuccess(result, code);
        } else {
            onFailure(errorMessage, code);
        }
    }
}
