/*
 * Wraps a spinner and a position so that the selection can run later, for example from a posted
 * message; running it calls setSelection with that position.
 */
package com.telnonix.secret.secretkeyboard;

import android.widget.Spinner;

class SpinnerSelectionRunnable implements Runnable {

    SpinnerSelectionRunnable(InputFragment inputFragment, Spinner targetSpinner, int targetPosition) {

        owner=inputFragment;
        spinner = targetSpinner;
        position = targetPosition;
    }

    public void run() {
        spinner.setSelection(position);

    }
    final InputFragment owner;
    final Spinner spinner;
    final int position;
}
