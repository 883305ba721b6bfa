/*
 * Shows a referral screen whose single button hands a text to any app that accepts shared plain
 * text; the text comes from the launching intent's "key_data" extra. onCreate reads the text and
 * finds the button, setActionListeners wires the click to share, and onToolBarSetup titles the
 * toolbar "Refer a Friend" with a back arrow. When Misc.getAppColor returns a non-zero color, the
 * button and the toolbar are tinted with it; a zero result leaves the layout's own colors.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.utils.Misc;

public class AppSharingActivityView extends BaseView {
    Button share;
    String sharingText;
    TextView toolbarText;

    public AppSharingActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_app_sharing_activity;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate() {
        // Without this extra, sharingText keeps its null default.
        if (getBaseActivity().getIntent().hasExtra("key_data"))
            sharingText = getBaseActivity().getIntent().getStringExtra("key_data");
        share = findViewById(R.id.share);
        if(Misc.getAppColor(getBaseActivity())!=0){
            ((GradientDrawable)share.getBackground()).setColor(Misc.getAppColor(getBaseActivity()));
        }
    }

    @Override
    protected void setActionListeners() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(sharingText);
            }
        });
    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText("Refer a Friend");
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);

        if(Misc.getAppColor(getBaseActivity())!=0){
            setViewColors();
        }
    }

    private void setViewColors() {
        // Runs after setSupportActionBar, so the tint lands on the action bar that this toolbar
        // now backs.
        getBaseActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(getBaseActivity())));
        toolbarText.setBackgroundColor(Misc.getAppColor(getBaseActivity()));
    }

    private void share(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        getBaseActivity().startActivity(intent);
    }
}
