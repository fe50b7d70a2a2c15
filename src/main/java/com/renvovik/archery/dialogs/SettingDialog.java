/*
 * A full-screen settings dialog with sound and music toggles, plus privacy policy, rate and
 * tutorial buttons. The sound toggle changes the shared handler's in-memory flag and also saves
 * it, so sound effects react straight away. The music toggle only saves its state, then reports
 * the change through the Handler.Callback: a null message means off and a new Message means on.
 * Every click first plays the click sound, then dispatches on the view id.
 */
package com.renvovik.archery.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;

public class SettingDialog extends AlertDialog implements View.OnClickListener {

    private ImageView sound_toggle;

    private ImageView music_toggle;

    private TextView heading_setting,app_version;

    private GamePreferenceHandler gamepreference;

    private Handler.Callback callback;

    /**
     * The toggles read and write the handler passed in here, while the click sound comes from
     * getInstance(). Both must be the same object for the toggles to affect the click sound.
     */
    public SettingDialog(@NonNull Context context, GamePreferenceHandler gamepreference,Handler.Callback callback) {
        super(context);
        this.gamepreference = gamepreference;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.setting_dialog);
        heading_setting = findViewById(R.id.heading_setting);
        app_version = findViewById(R.id.app_version);
        sound_toggle = findViewById(R.id.sound_toggle);
        music_toggle = findViewById(R.id.music_toggle);

        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.privacy_policy_button).setOnClickListener(this);
        findViewById(R.id.rate_us_button).setOnClickListener(this);
        findViewById(R.id.tut_info_button).setOnClickListener(this);

        findViewById(R.id.music_parent).setOnClickListener(this);
        findViewById(R.id.sound_parent).setOnClickListener(this);

        app_version.setText("V 1.03");

        // The sound image follows the in-memory flag, while the music image follows the saved
        // value, which defaults to on.
        if (gamepreference.issoundon) {
            sound_toggle.setBackgroundResource(R.drawable.on_toggle);
        } else {
            sound_toggle.setBackgroundResource(R.drawable.off_toggle);
        }
        if (gamepreference.gutMusicstatus()) {
            music_toggle.setBackgroundResource(R.drawable.on_toggle);
        } else {
            music_toggle.setBackgroundResource(R.drawable.off_toggle);
        }
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sourcesanspro_bold);
        heading_setting.setTypeface(typeface);
        app_version.setTypeface(typeface);

    }

    @Override
    public void onClick(View v) {
        // The click plays before the toggle changes. Turning sound off still plays this click;
        // turning it on plays nothing.
        GamePreferenceHandler.getInstance().Click_Sound();
        if (v.getId() == R.id.dialog_close) {
            closeDialog();
        } else if (v.getId() == R.id.privacy_policy_button) {
            openPrivacyPolicy();
        } else if (v.getId() == R.id.rate_us_button) {
            rateUs();
        } else if (v.getId() == R.id.tut_info_button) {
            // The info dialog opens as its own window, so dismissing this one afterwards leaves
            // the info dialog showing.
            showInfoDialog();
            closeDialog();
        } else if (v.getId() == R.id.music_parent) {
            setMusicToggle();
        } else if (v.getId() == R.id.sound_parent) {
            setSoundToggle();
        }
    }

    private void closeDialog(){
        dismiss();
    }
    private void openPrivacyPolicy() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://archery.example/privacy/privacy_policy.html"));
            getContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInfoDialog() {
        new InfoDialog(getContext()).show();
    }

    /**
     * Updating the field and the saved value together keeps the play methods and the next launch
     * in step.
     */
    private void setSoundToggle() {
        if (gamepreference.issoundon) {
            gamepreference.issoundon = false;
            gamepreference.putSoundstatus(false);
            sound_toggle.setBackgroundResource(R.drawable.off_toggle);
        } else {
            gamepreference.issoundon = true;
            gamepreference.putSoundstatus(true);
            sound_toggle.setBackgroundResource(R.drawable.on_toggle);

        }
    }

    /**
     * The receiver must tell the two states apart by checking whether the message is null. Music
     * is off when it is null and on otherwise.
     */
    private void setMusicToggle() {
        if (gamepreference.gutMusicstatus()) {
            gamepreference.putMusicstatus(false);
            music_toggle.setBackgroundResource(R.drawable.off_toggle);
            if (callback != null) {
                callback.handleMessage(null);
            }
        } else {
            gamepreference.putMusicstatus(true);
            music_toggle.setBackgroundResource(R.drawable.on_toggle);
            if (callback != null) {
                callback.handleMessage(new Message());
            }
        }
    }

    /**
     * First tries the store app's market URI. If no app handles that, it falls back to the web
     * page. The fallback is not wrapped, so it throws if no app can handle it either.
     */
    private void rateUs() {
        final String appPackageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
