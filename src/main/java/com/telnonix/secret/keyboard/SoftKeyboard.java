/*
 * Runs the input method: key presses from the keyboard view arrive in onPress and then in onKey,
 * letters build a composing word in the editor, and that word is shown alone in the candidate
 * strip. onPress stamps the press time and plays a click or vibrates according to the store's
 * settings rows, which are read again on each press. onKey compares that stamp with the long-press
 * timeout to decide whether a held letter types its stored word. The done key, symbol keys,
 * candidate picks and long-press words first commit the composing word, so new text follows it.
 */
package com.telnonix.secret.keyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.telnonix.secret.data.PhraseStore;
import com.telnonix.secret.secretkeyboard.R;

import java.util.Collections;

/**
 * The input method: a letters and a symbols keyboard, the word being typed shown as a candidate,
 * and each letter's long-press word typed when the letter is held.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    private KeyboardView inputView;
    private CandidateView candidateView;
    private CustomKeyboard qwertyKeyboard;
    private CustomKeyboard symbolsKeyboard;
    private CustomKeyboard currentKeyboard;
    /**
     * The word being composed; it is pushed to the editor's composing span and the candidate strip
     * after each change and emptied on each commit and on new input.
     */
    private final StringBuilder composing = new StringBuilder();
    private PhraseStore store;
    /**
     * Uptime of the last key down, set in onPress and read in onKey.
     */
    private long pressTime;

    @Override
    public void onCreate() {
        super.onCreate();
        store = new PhraseStore(this);
        qwertyKeyboard = new CustomKeyboard(this, R.xml.qwerty);
        symbolsKeyboard = new CustomKeyboard(this, R.xml.symbols);
        currentKeyboard = qwertyKeyboard;
    }

    @Override
    public View onCreateInputView() {
        inputView = (KeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        inputView.setOnKeyboardActionListener(this);
        inputView.setKeyboard(currentKeyboard);
        return inputView;
    }

    @Override
    public View onCreateCandidatesView() {
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        return candidateView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        composing.setLength(0);
        // Clears the strip of any word left from the previous editor.
        updateCandidates();
        // Back to letters, which also relabels the enter key for the new editor's action.
        setKeyboard(qwertyKeyboard);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The strip stays up with the keyboard, empty while no word is typed.
        setCandidatesViewShown(true);
    }

    private void setKeyboard(CustomKeyboard keyboard) {
        currentKeyboard = keyboard;
        // The enter key's label follows the editor's imeOptions, so it is refreshed on each
        // keyboard switch.
        keyboard.updateEnterKeyLabel(getResources(), getCurrentInputEditorInfo().imeOptions);
        // Null until onCreateInputView has run.
        if (inputView != null) {
            inputView.setKeyboard(keyboard);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        pressTime = SystemClock.uptimeMillis();
        // Settings rows -999 and -998 hold 0 for off; any other value turns the click or the
        // vibration on.
        if (store.getValueById(-999) != 0) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (store.getValueById(-998) != 0) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Everything happens on press and in onKey.
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (composing.length() > 0) {
                composing.setLength(composing.length() - 1);
                // Rewriting the composing text replaces the shown word with the shortened one.
                ic.setComposingText(composing, 1);
                updateCandidates();
            } else {
                // With no word in progress, the one character before the cursor is deleted.
                ic.deleteSurroundingText(1, 0);
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Shift is a plain toggle: a letter typed after it does not reset it, so letters stay
            // shifted until shift is pressed again.
            currentKeyboard.setShifted(!currentKeyboard.isShifted());
            inputView.invalidateAllKeys();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            setKeyboard(currentKeyboard == qwertyKeyboard ? symbolsKeyboard : qwertyKeyboard);
        } else if (primaryCode == -101) {
            switchToNextInputMethod(false);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            commitTyped();
            // IME_FLAG_NO_ENTER_ACTION stays in the mask so a flagged editor matches none of the
            // four actions: GO (2) with the flag gives 0x40000002 and falls through to a newline.
            int action = getCurrentInputEditorInfo().imeOptions
                    & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            if (action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_NEXT
                    || action == EditorInfo.IME_ACTION_SEND || action == EditorInfo.IME_ACTION_SEARCH) {
                ic.performEditorAction(action);
            } else {
                sendKeyChar('\n');
            }
        } else if (Character.isLetter(primaryCode)) {
            // onKey comes after onPress for the same key, so the difference is how long the key
            // was held; a quick tap stays below the timeout.
            if (SystemClock.uptimeMillis() - pressTime >= ViewConfiguration.getLongPressTimeout()) {
                // Rows are keyed by the lower-case letter, so a shifted letter finds the same
                // word.
                String word = store.getText(String.valueOf((char) primaryCode).toLowerCase());
                if (!word.isEmpty()) {
                    // A held letter with no word falls through and is typed normally.
                    commitTyped();
                    ic.commitText(word, 1);
                    return;
                }
            }
            char letter = (char) primaryCode;
            composing.append(currentKeyboard.isShifted() ? Character.toUpperCase(letter) : letter);
            ic.setComposingText(composing, 1);
            updateCandidates();
        } else {
            // Other codes, such as digits, punctuation and space, end the composing word before
            // they are typed.
            commitTyped();
            ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        commitTyped();
        getCurrentInputConnection().commitText(text, 1);
    }

    /** The candidate view's pick: the only candidate is the word being typed. */
    public void pickSuggestionManually(int index) {
        commitTyped();
    }

    private void commitTyped() {
        if (composing.length() > 0) {
            getCurrentInputConnection().commitText(composing, 1);
            composing.setLength(0);
            updateCandidates();
        }
    }

    private void updateCandidates() {
        // Input can start before the candidate view exists, so updates are skipped until it is
        // created.
        if (candidateView == null) {
            return;
        }
        if (composing.length() > 0) {
            // The strip holds either this single candidate or nothing.
            candidateView.setSuggestions(Collections.singletonList(composing.toString()), true, true);
        } else {
            candidateView.clear();
        }
    }

    @Override
    public void swipeLeft() {
        // No swipe gestures on this keyboard.
    }

    @Override
    public void swipeRight() {
        // No swipe gestures on this keyboard.
    }

    @Override
    public void swipeDown() {
        // No swipe gestures on this keyboard.
    }

    @Override
    public void swipeUp() {
        // No swipe gestures on this keyboard.
    }
}
