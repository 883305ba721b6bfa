package com.solridor.android.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.solridor.android.listeners.ImageLoadListener;
import com.solridor.android.utilities.StringUtility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageView extends AppCompatImageView {

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Load image with custom url only without placeholder
     *
     * @param url image url
     */
    public void loadImageWithUrl(String url) {
        // Without a placeholder there is nothing to show, so an empty url leaves the current image
        // as it is.
        if (StringUtility.isEmptyOrNull(url)) {
            return;
        }

        final RequestCreator request = Picasso.get().load(url);
        customizeRequestCreator(request).into(this);
    }

    /**
     * Load image with custom url and put the drawable as placeholder.
     *
     * @param url image url
     * @param placeholderResourceId placeholder drawable resource id
     */
    public void loadImageWithUrl(String url, @DrawableRes int placeholderResourceId) {
        loadImageWithUrl(url, placeholderResourceId, null);
    }

    /**
     * Load image with custom url and put the drawable as placeholder.
     * If needed, you can also set listener to check on image load status (failed or successfully)
     *
     * @param url image url
     * @param placeholderResourceId placeholder drawable resource id
     * @param imageLoadListener on image load listener -- optional
     */
    public void loadImageWithUrl(String url, @DrawableRes int placeholderResourceId,
                                 final ImageLoadListener imageLoadListener) {

        // If image not found
        if (StringUtility.isEmptyOrNull(url)) {
            // This goes through the overridden setImageResource, so outside edit mode the
            // placeholder is also loaded by Picasso and gets the same customization.
            setImageResource(placeholderResourceId);
            return;
        }

        final RequestCreator request = Picasso.get()
                .load(url)
                .placeholder(placeholderResourceId)
                .error(placeholderResourceId);
        // The listener is optional; when it is null the callback still runs, and success or
        // failure is simply not reported.
        customizeRequestCreator(request).into(this, new Callback() {
            @Override
            public void onSuccess() {
                // On image load successfully
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoadCompleted(true);
                }
            }

            @Override
            public void onError(Exception e) {
                // On image load failed
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoadCompleted(false);
                }
            }
        });
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        // Picasso is not available in the layout editor, so previews use the plain platform call.
        if (isInEditMode()) {
            super.setImageResource(resId);
        } else if (resId == 0) {
            // Id zero clears the image, which Picasso would refuse; a pending request is dropped.
            Picasso.get().cancelRequest(this);
            super.setImageResource(resId);
        } else {
            // Resource loads are routed through Picasso so a pending url request for this view is
            // replaced rather than overwriting the result later.
            final RequestCreator request = Picasso.get().load(resId);
            customizeRequestCreator(request).into(this);
        }
    }

    /**
     * Customize picasso request creator
     *
     * @param picassoRequestCreator Picasso request creator
     * @return Picasso request creator
     */
    protected RequestCreator customizeRequestCreator(RequestCreator picassoRequestCreator) {
        // Subclasses override this hook to add transforms or sizing; every load in this class
        // passes through it.
        return picassoRequestCreator;
    }
}
