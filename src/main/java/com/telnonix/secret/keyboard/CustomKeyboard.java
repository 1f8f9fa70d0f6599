/*
 * Builds a keyboard from an XML layout using OffsetKey keys. As the keys are parsed, it remembers
 * the special ones by their first code, so that updateEnterKeyLabel can later relabel the action
 * key to suit an editor's IME options. The mode and language keys each also get a second key,
 * parsed from the same XML position.
 */
package com.telnonix.secret.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.telnonix.secret.secretkeyboard.R;

 public class CustomKeyboard extends Keyboard {

    private Key languageKeyAlt;
    private Key languageKey;
    private Key modeKeyAlt;
    private Key modeKey;
    private Key spaceKey;
    private Key actionKey;
    private Key shiftKey;

    public CustomKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    /**
     * Does nothing until a KEYCODE_DONE key has been parsed. The mask includes the no-enter-action
     * flag, so a field with that flag takes the default return icon: IME_ACTION_GO alone shows the
     * go label, but with the flag set the key shows the return icon.
     */
    void updateEnterKeyLabel(Resources res, int imeOptions) {
        if (actionKey != null) {
            switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    // Icons are cleared so that the text label is what the key shows.
                    actionKey.iconPreview = null;
                    actionKey.icon = null;
                    actionKey.label = res.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    actionKey.iconPreview = null;
                    actionKey.icon = null;
                    actionKey.label = res.getText(R.string.label_next_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    // Search keeps whatever icon the key already has and only sets a literal
                    // label.
                    actionKey.label = "search";
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    actionKey.iconPreview = null;
                    actionKey.icon = null;
                    actionKey.label = res.getText(R.string.label_send_key);
                    break;
                default:
                    // Any other action, or the no-enter-action flag, shows the return icon with no
                    // label.
                    actionKey.icon = res.getDrawable(R.drawable.sym_keyboard_return);
                    actionKey.label = null;
                    break;
            }
        }
    }

    /**
     * Interrupting key.
     *
     * @param res    资源
     * @param parent 父节点
     * @param x      x坐标
     * @param y      y坐标
     * @param parser 解析器
     * @return 实例化的按键
     */
    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        // Called for each key while the layout is parsed. Keys are matched on their first code,
        // and a later key with the same code replaces the earlier reference.
        Key key = new OffsetKey(res, parent, x, y, parser);
        if (key.codes[0] == Keyboard.KEYCODE_DONE) {
            actionKey = key;
        } else if (key.codes[0] == ' ') {
            spaceKey = key;
        } else if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
            modeKey = key;
            // A second key is parsed from the same parser position, giving an alternate copy with
            // the same attributes.
            modeKeyAlt = new OffsetKey(res, parent, x, y, parser);
        } else if (key.codes[0] == -101) {
            languageKey = key;
            languageKeyAlt = new OffsetKey(res, parent, x, y, parser);
        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
            shiftKey = key;
        }
        return key;
    }

}
