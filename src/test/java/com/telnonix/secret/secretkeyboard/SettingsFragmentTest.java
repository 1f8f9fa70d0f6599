/*
 * Checks the settings tab of MainActivity under Robolectric: the first-launch guide, the sound and
 * vibrate switches kept across launches, the items that start other pages, and the two dialogs.
 * Each launch builds a new activity, so any state seen across launches has to come from storage
 * and not from views. PickerShadow replaces Robolectric's InputMethodManager shadow to record the
 * picker request.
 */
package com.telnonix.secret.secretkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsFragmentTest.PickerShadow.class)
public class SettingsFragmentTest {

    /** Records the picker request, which Robolectric's own shadow drops. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it from the class; it is set once the picker is asked for
         * and never cleared.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean checked(MainActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void firstLaunchOpensHowToUseOnce() {
        // The first launch starts the how-to page; after skip finishes that page, a second launch
        // starts nothing.
        Intent first = shadowOf(launch()).getNextStartedActivity();
        assertEquals(How_to_use_activity.class.getName(), first.getComponent().getClassName());
        How_to_use_activity howTo = Robolectric.buildActivity(How_to_use_activity.class, first).setup().get();
        howTo.findViewById(R.id.skip).performClick();
        assertTrue(howTo.isFinishing());
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void switchesAreStoredAndRestored() {
        // The click lands on the first activity and the check reads a fresh one, so only the
        // stored value can leave the switch checked.
        launch().findViewById(R.id.sound).performClick();
        MainActivity activity = launch();
        assertTrue(checked(activity, R.id.sound));
        assertFalse(checked(activity, R.id.vibrate));
        // Flipping both switches reverses them on the next launch: sound off, vibrate on.
        activity.findViewById(R.id.sound).performClick();
        activity.findViewById(R.id.vibrate).performClick();
        activity = launch();
        assertFalse(checked(activity, R.id.sound));
        assertTrue(checked(activity, R.id.vibrate));
    }

    @Test
    public void itemsStartTheirPages() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // Drains the first-launch how-to intent so the next read is the item's own intent.
        shadow.getNextStartedActivity();
        activity.findViewById(R.id.enable_keyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivity().getAction());
        activity.findViewById(R.id.Feedback).performClick();
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        // The feedback item opens the store page built from the package name.
        assertEquals("market://details?id=com.telnonix.secret.secretkeyboard", feedback.getDataString());
        activity.findViewById(R.id.how_to_use).performClick();
        assertEquals(How_to_use_activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.switch_input_method).performClick();
        // The switch item asks InputMethodManager for the picker, and PickerShadow records the
        // request.
        assertTrue(PickerShadow.shown);
    }

    @Test
    public void dialogsShowAndClose() {
        MainActivity activity = launch();
        activity.findViewById(R.id.testKeyoard).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView field = (TextView) dialog.findViewById(R.id.pop_up_edit_test);
        // The test dialog's field is focused and drawn in black.
        assertTrue(field.isFocused());
        assertEquals(Color.BLACK, field.getCurrentTextColor());
        closeWithOk(dialog);
        activity.findViewById(R.id.About_Us).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView about = (TextView) dialog.findViewById(R.id.About_Us_Test);
        // The about text names the long-press word feature.
        assertTrue(about.getText().toString().contains("'Long-press word'"));
        closeWithOk(dialog);
    }

    /**
     * The dialog has to be showing, and after OK and an idle it has to be gone.
     */
    private static void closeWithOk(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
