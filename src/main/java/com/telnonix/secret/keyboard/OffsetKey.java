/*
 * Keyboard key with a shifted hit test for the cancel key: the touch y is reduced by 10 before the
 * standard test, so that key's touch area sits 10 pixels lower than drawn, while other keys use
 * the standard test.
 */
package com.telnonix.secret.keyboard;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

class OffsetKey extends Keyboard.Key {

    public OffsetKey(Resources res, Keyboard.Row parent, int x, int y,
                     XmlResourceParser parser) {
        super(res, parent, x, y, parser);
    }

    @Override
    public boolean isInside(int x, int y) {
        return super.isInside(x, codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
    }

}
