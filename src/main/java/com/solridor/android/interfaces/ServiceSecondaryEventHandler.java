package com.solridor.android.interfaces;

/**
 * Told around every service call, e.g. to show and hide a loader.
 */
public interface ServiceSecondaryEventHandler {
    void willStartCall();

    /**
     * Runs on the main thread before the answer, even when the answer is dropped.
     */
    void didFinishCall(boolean success);
}
