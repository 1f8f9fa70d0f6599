/*
 * Drives the keyboard service against a real EditText under Robolectric, covering typing, the done
 * key's action, long-press words, vibration and candidate taps. start wires the service, candidate
 * strip, editor and keyboard view into one activity and begins input. type calls onPress and then
 * onKey directly, while the long-press and candidate tests dispatch touches so that the views' own
 * handlers run. Assertions read the editor's text and its composing span.
 */
package com.telnonix.secret.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnonix.secret.data.PhraseEntry;
import com.telnonix.secret.data.PhraseStore;
import com.telnonix.secret.secretkeyboard.MainActivity;
import com.telnonix.secret.secretkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {

    private SoftKeyboard service;
    private KeyboardView keyboardView;
    private CandidateView candidates;
    private EditText editText;
    /**
     * Last editor action reported by the EditText, -1 until one arrives; starting again does not
     * reset it.
     */
    private final int[] editorAction = {-1};

    private void start(int imeOptions) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        service = Robolectric.setupService(SoftKeyboard.class);
        keyboardView = (KeyboardView) service.onCreateInputView();
        candidates = (CandidateView) service.onCreateCandidatesView();
        editText = new EditText(activity);
        editText.setImeOptions(imeOptions);
        // A multi-line editor asks for no enter action, so the action cases take a single line.
        editText.setSingleLine(imeOptions != 0);
        editText.setOnEditorActionListener((view, action, event) -> {
            editorAction[0] = action;
            return false;
        });
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(candidates);
        content.addView(editText);
        // All three views live in one layout, so they are measured and can take touches.
        content.addView(keyboardView);
        activity.setContentView(content);
        controller.windowFocusChanged(true);
        editText.requestFocus();
        EditorInfo info = new EditorInfo();
        // Starting through the input method interface runs onStartInput as the platform does;
        // idling then runs any posted work.
        service.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(info), info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int... codes) {
        for (int code : codes) {
            // The two calls come back to back, so the elapsed time stays under the long-press
            // timeout and letters are typed plainly.
            service.onPress(code);
            service.onKey(code, new int[]{code});
        }
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        // Null when the current keyboard has no key with that code.
        return null;
    }

    private String text() {
        return editText.getText().toString();
    }

    private static void touch(android.view.View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drawCandidates() {
        candidates.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void typesWithShiftDeleteAndSymbols() {
        start(0);
        // Trace: the shifted h gives H, i gives Hi, x gives Hix and delete trims it to Hi; the
        // space commits Hi and types a space, and the last delete, with no word composing, removes
        // that space.
        type(Keyboard.KEYCODE_SHIFT, 'h', Keyboard.KEYCODE_SHIFT, 'i', 'x', Keyboard.KEYCODE_DELETE, ' ', Keyboard.KEYCODE_DELETE);
        assertEquals("Hi", text());
        type(Keyboard.KEYCODE_MODE_CHANGE);
        assertNotNull(key('1'));
        type('1');
        assertEquals("Hi1", text());
    }

    @Test
    public void doneKeyFollowsTheEditorsAction() {
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_SEARCH};
        String[] labels = {"Go", "Next", "Send", "search"};
        for (int i = 0; i < actions.length; i++) {
            start(actions[i]);
            // The enter key's label is set from the editor's action, so with GO the key reads Go.
            assertEquals(labels[i], key(Keyboard.KEYCODE_DONE).label.toString());
            type('o', Keyboard.KEYCODE_DONE);
            assertEquals(actions[i], editorAction[0]);
            // The done key committed the word and ran the action without adding a newline.
            assertEquals("o", text());
        }
        start(0);
        assertNull(key(Keyboard.KEYCODE_DONE).label);
        assertNotNull(key(Keyboard.KEYCODE_DONE).icon);
        type('o', Keyboard.KEYCODE_DONE);
        // The newline is sent as key events, so the looper is run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("o\n", text());
    }

    @Test
    public void heldLetterTypesItsWord() {
        PhraseStore store = new PhraseStore(RuntimeEnvironment.getApplication());
        PhraseEntry entry = store.getEntry("k");
        entry.setText("kind regards");
        store.updateEntry(entry);
        start(0);
        for (int letter : new int[]{'k', 'k', 'j'}) {
            Keyboard.Key key = key(letter);
            int x = keyboardView.getPaddingLeft() + key.x + key.width / 2;
            int y = keyboardView.getPaddingTop() + key.y + key.height / 2;
            touch(keyboardView, MotionEvent.ACTION_DOWN, x, y);
            // The first k is a tap, and later keys, once text exists, are held past the long-press
            // timeout. The second k therefore commits "k" and types "kind regards", while the held
            // j has no word and is composed plainly.
            if (text().length() > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
            }
            touch(keyboardView, MotionEvent.ACTION_UP, x, y);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("kkind regardsj", text());
    }

    @Test
    public void vibratesOnlyWithTheSwitchOn() {
        start(0);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        type('a');
        assertFalse(shadowOf(vibrator).isVibrating());
        // Turning vibrate on in the settings screen changes the stored row, which the next onPress
        // reads.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.vibrate).performClick();
        type('a');
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void touchedCandidateCommitsTheWord() {
        start(0);
        type('h', 'i');
        // A composing span starting at 0 shows that hi is still an uncommitted word.
        assertEquals(0, BaseInputConnection.getComposingSpanStart(editText.getText()));
        touch(candidates, MotionEvent.ACTION_DOWN, 5, 5);
        drawCandidates();
        touch(candidates, MotionEvent.ACTION_UP, 5, 5);
        assertEquals("hi", text());
        // -1 means no composing span is left, so the tap committed the word.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(editText.getText()));
    }

    @Test
    public void tapLeftOffTheScrolledStripHighlightsNothing() {
        start(0);
        // 600 letters make one candidate wider than the strip, so the strip can scroll.
        for (int i = 0; i < 600; i++) {
            type('w');
        }
        drawCandidates();
        touch(candidates, MotionEvent.ACTION_DOWN, 200, 5);
        // Dragging left from 200 to 20 scrolls the strip's content, giving a positive scrollX.
        touch(candidates, MotionEvent.ACTION_MOVE, 20, 5);
        touch(candidates, MotionEvent.ACTION_UP, 20, 5);
        assertTrue(candidates.getScrollX() > 0);
        // A tap slid off the top edge picks nothing; once it ends, no selector may be drawn.
        touch(candidates, MotionEvent.ACTION_DOWN, 5, 5);
        touch(candidates, MotionEvent.ACTION_MOVE, 5, -1);
        touch(candidates, MotionEvent.ACTION_UP, 5, -1);
        boolean[] selectorDrawn = {false};
        // Any translate call is taken as the selector being drawn.
        candidates.onDraw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                selectorDrawn[0] = true;
            }
        });
        assertFalse(selectorDrawn[0]);
        // The word is still composing, so the tap that slid off picked nothing.
        assertEquals(0, BaseInputConnection.getComposingSpanStart(editText.getText()));
    }
}
