/*
 * Callback reporting whether an image load succeeded.
 */
package com.solridor.android.listeners;

public interface ImageLoadListener {
    void onImageLoadCompleted(boolean success);
}
