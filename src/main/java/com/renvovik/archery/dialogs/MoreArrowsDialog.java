/*
 * Offers the player a rewarded video in exchange for more arrows. Its close and watch choices are
 * reported through GetMoreDialogCallbacks. The dialog closes only when the callback reports
 * success.
 */
package com.renvovik.archery.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;
import com.renvovik.archery.interfaces.GetMoreDialogCallbacks;

public class MoreArrowsDialog extends AlertDialog {

    GetMoreDialogCallbacks getMoreDialogCallbacks;

    public MoreArrowsDialog(@NonNull Context context,GetMoreDialogCallbacks getMoreDialogCallbacks) {
        super(context);
        this.getMoreDialogCallbacks = getMoreDialogCallbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.more_arrow_dialog);

        // Tells the callback about the close before dismissing.
        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            if (getContext() != null) {
                GamePreferenceHandler.getInstance().Click_Sound();
            }
            if (getMoreDialogCallbacks != null) {
                getMoreDialogCallbacks.closeClick();
            }
            dismiss();
        });

        findViewById(R.id.watch_video_button).setOnClickListener(v -> {
            if (getContext() != null) {
                GamePreferenceHandler.getInstance().Click_Sound();
            }
            if (getMoreDialogCallbacks != null) {
                // When getReward() returns false, no ad was shown. The dialog stays open with a
                // toast so the player can tap again once an ad has loaded.
                if (getMoreDialogCallbacks.getReward()) {
                    dismiss();
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Please Wait load ad for you.", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // With no callback there is nothing to attempt, so the dialog just closes.
                dismiss();
            }
        });
    }

}
