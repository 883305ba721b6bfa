package com.solridor.android.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.solridor.android.R;
import com.solridor.android.utilities.StringUtility;

public final class Loader {
    /**
     * Only one dialog is tracked; calling showLoader again replaces the reference, and the earlier
     * dialog can no longer be hidden through this class.
     */
    private static ProgressDialog progressDialog;

    private Loader() {
    }

    /**
     * Show full custom progress dialog view
     *
     * @param activity activity
     * @param message message
     * @param title title
     */
    public static void showLoader(Activity activity, CharSequence message, String title) {

        // Search view from layout and set its text
        final View customDialogView = LayoutInflater.from(activity)
                .inflate(R.layout.view_progress_dialog, null);
        // The id txtTitle holds the message text, not the title.
        final TextView txtDialogMessage = customDialogView.findViewById(R.id.txtTitle);

        // Create dialog
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        txtDialogMessage.setText(message);

        if (!StringUtility.isEmptyOrNull(title)) {
            progressDialog.setTitle(title);
        }

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        // Show dialog
        progressDialog.show();
        // The custom layout is applied only after show(), so the dialog's window already exists
        // when its content is swapped.
        progressDialog.setContentView(customDialogView);
    }

    /**
     * Hide full custom progress dialog view
     */
    public static void hideLoader() {

        // Covers hideLoader being called before any showLoader while the reference is still null,
        // and dismissing after the owning activity is gone; both are ignored.
        try {
            // Dismiss progress dialog
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Is progress dialog currently showing
     *
     * @return true if dialog showing, otherwise will return false
     */
    public static boolean isLoaderShowing() {
        // This is false before the first showLoader, while the reference is still null.
        return progressDialog != null && progressDialog.isShowing();
    }
}
