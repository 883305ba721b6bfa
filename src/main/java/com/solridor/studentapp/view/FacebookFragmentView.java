/*
 * Shows a web page inside the screen: when the view is created it finds the layout's WebView and
 * loads the address that the owning fragment's getURL supplies.
 */
package com.solridor.studentapp.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.fragment.FacebookFragment;

/**
 * The school's page, browsed inside the app.
 */
public class FacebookFragmentView extends BaseView {

    public FacebookFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_facebook_fragment;
    }

    @Override
    protected void onCreate() {
        WebView webView = findViewById(R.id.webView);
        // Without a WebViewClient, following a link would hand the page to an outside browser
        // instead of keeping it in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(((FacebookFragment) controller).getURL());
    }
}
