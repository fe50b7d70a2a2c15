/*
 * A full-screen info dialog that plays the click sound on each button. One button closes the
 * dialog; the other opens the privacy policy page in whatever app handles a view intent.
 */
package com.renvovik.archery.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;

public class InfoDialog extends AlertDialog {

    public InfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window lets the layout's own background shapes show at the edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.info_dialog);

        findViewById(R.id.info_dialog_close).setOnClickListener(v -> {
            GamePreferenceHandler.getInstance().Click_Sound();
            dismiss();
        });

        findViewById(R.id.privacy_policy).setOnClickListener(v -> {
            GamePreferenceHandler.getInstance().Click_Sound();
            // startActivity throws when no app can open the link. The exception is caught and
            // printed, and the dialog stays open.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://archery.example/privacy/privacy_policy.html"));
                getContext().startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
