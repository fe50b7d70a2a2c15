/*
 * Opens the settings dialog from the home screen before each test and checks what its rows do. The
 * sound and music toggles change GamePreferenceHandler's flag, the stored status and the toggle
 * icon. Music also stops and starts the home screen's mediaPlayer. The rate row starts a market
 * intent. The tutorial row replaces the settings dialog with the info dialog, whose privacy link
 * opens a view intent.
 */
package com.renvovik.archery.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;
import com.renvovik.archery.RunningApp;
import com.renvovik.archery.dialogs.InfoDialog;
import com.renvovik.archery.dialogs.SettingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings dialog from the home screen, its toggles, links and tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private RunningApp app;
    private HomeScreenFrag home;
    private Dialog settings;

    @Before
    public void openSettings() {
        app = new RunningApp();
        // The home fragment is kept to check its mediaPlayer when music is toggled.
        home = (HomeScreenFrag) app.launcher.getFragmentManager().findFragmentByTag(HomeScreenFrag.TAG);
        app.launcher.findViewById(R.id.setting_button).performClick();
        settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof SettingDialog);
    }

    @After
    public void finish() {
        app.finish();
    }

    private int icon(int id) {
        // The drawable that the background was made from tells an on toggle from an off one.
        return shadowOf(((ImageView) settings.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void togglesStoreTheirValuesAndMusicFollows() {
        GamePreferenceHandler preferences = GamePreferenceHandler.getInstance();
        // Music plays on the home screen before any toggle, so the first music click turns it off.
        assertTrue(home.mediaPlayer.isPlaying());

        settings.findViewById(R.id.sound_parent).performClick();
        assertFalse(preferences.issoundon);
        assertFalse(preferences.getSoundstatus());
        assertEquals(R.drawable.off_toggle, icon(R.id.sound_toggle));

        // Sound is switched back on first, so the music click changes only the music and issoundon
        // reads true again.
        settings.findViewById(R.id.sound_parent).performClick();
        settings.findViewById(R.id.music_parent).performClick();
        assertFalse(preferences.gutMusicstatus());
        assertTrue(preferences.issoundon);
        assertEquals(R.drawable.off_toggle, icon(R.id.music_toggle));
        assertFalse(home.mediaPlayer.isPlaying());

        settings.findViewById(R.id.music_parent).performClick();
        assertTrue(preferences.gutMusicstatus());
        assertEquals(R.drawable.on_toggle, icon(R.id.music_toggle));
        assertTrue(home.mediaPlayer.isPlaying());
    }

    @Test
    public void linksOpenAndTutorialReplacesTheDialog() {
        settings.findViewById(R.id.rate_us_button).performClick();
        // getNextStartedActivity takes the intent out of the queue, so the privacy check at 735
        // reads the next one.
        Intent rate = shadowOf(app.launcher.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.renvovik.archery", rate.getDataString());

        settings.findViewById(R.id.tut_info_button).performClick();
        assertFalse(settings.isShowing());
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof InfoDialog);
        info.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = shadowOf(app.launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        info.findViewById(R.id.info_dialog_close).performClick();
        assertFalse(info.isShowing());
    }
}
