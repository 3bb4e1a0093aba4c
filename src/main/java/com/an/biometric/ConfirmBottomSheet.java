/*
 * Bottom-sheet dialog with a logo, a title, a status line, a subtitle, a description and a cancel
 * button; its creator fills the text views through the public fields after construction, and
 * tapping cancel closes the sheet and tells the listener.
 */
package com.an.biometric;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.biometric.BottomSheetListener;

public final class ConfirmBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    public Context appContext;
    public Button cancelButton;
    public BottomSheetListener listener;

    public ImageView logoImage;
    public TextView titleText;
    public TextView statusText;
    public TextView subtitleText;
    public TextView descriptionText;

    public ConfirmBottomSheet(Context context, BottomSheetListener listener) {
        super(context, R.style.BottomSheetDialogTheme);
        // The application context only supplies the package name for the icon lookup.
        this.appContext = context.getApplicationContext();
        this.listener = listener;

        setContentView(getLayoutInflater().inflate(R.layout.view_bottom_sheet, null));
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        logoImage = findViewById(R.id.img_logo);
        titleText = findViewById(R.id.item_title);
        statusText = findViewById(R.id.item_status);
        subtitleText = findViewById(R.id.item_subtitle);
        descriptionText = findViewById(R.id.item_description);

        // If the icon lookup fails, the error is printed and the logo keeps whatever the layout
        // gives it.
        try {
            Drawable drawable = getContext().getPackageManager()
                    .getApplicationIcon(appContext.getPackageName());
            logoImage.setImageDrawable(drawable);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the listener runs with the sheet already closed.
        dismiss();
        listener.onNegativeButtonClicked();
    }
}
