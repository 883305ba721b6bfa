/*
 * Shows a check-in barcode both as an image and as its number, which setData fills in from a
 * CheckInResponse. onCreate only looks up the views, so setData must be called after it or the
 * view fields are still null. Tapping the dismiss text returns to HomeActivity as a fresh task.
 * onToolBarSetup titles the toolbar "Check-In" with a back arrow and tints it when
 * Misc.getAppColor returns a non-zero color.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.solridor.android.components.ImageView;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.service.response.CheckInResponse;
import com.solridor.studentapp.utils.BarCodeUtil;
import com.solridor.studentapp.utils.Misc;
import com.google.zxing.BarcodeFormat;

public class BarCodeActivityView extends BaseView {
    ImageView barCodeImage;
    TextView barCodeNumber;
    TextView dismiss;
    TextView toolbarText;

    public BarCodeActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_bar_code_activity;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        barCodeImage = findViewById(R.id.barCodeImage);
        barCodeNumber = findViewById(R.id.barCodeNumber);
        dismiss = findViewById(R.id.dismiss);
    }

    @Override
    protected void setActionListeners() {
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
                // CLEAR_TASK, which needs NEW_TASK, clears the whole task, so HomeActivity starts
                // as its only activity and back does not return to this barcode screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                getBaseActivity().finish();
                getBaseActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText("Check-In");
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);

        if(Misc.getAppColor(getBaseActivity())!=0){
            setViewColors();
        }
    }

    private void setViewColors() {
        // Uses the same app color as the title's background, so the bar and its title share one
        // fill.
        getBaseActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Misc.getAppColor(getBaseActivity())));
        toolbarText.setBackgroundColor(Misc.getAppColor(getBaseActivity()));
    }

    public void setData(CheckInResponse response) {
        // The same barcode string feeds both the text and the image, so the printed number always
        // matches what the image encodes.
        barCodeNumber.setText(response.getBarcode());
        // BarCodeUtil encodes the string in the Code 128 format, whose character set covers ASCII,
        // with the size values 600 and 300, and the result is set on the image view.
        barCodeImage.setImageBitmap(BarCodeUtil.encodeAsBitmap(response.getBarcode(),
                BarcodeFormat.CODE_128,
                600,
                300));
    }
}
