/*
 * Saves the vibrate switch state to the fragment's store: each change loads the Vibrate entry,
 * sets 1 for checked or 0 for unchecked, and writes the entry back with updateEntry.
 */
package com.telnonix.secret.secretkeyboard;

import android.widget.CompoundButton;
import com.telnonix.secret.data.PhraseEntry;

class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;
    VibrateCheckListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PhraseEntry phraseEntry=settingsFragment.settingsStore.getEntry("Vibrate");
        if (isChecked)
            phraseEntry.setValue(1);
        else
            phraseEntry.setValue(0);
        settingsFragment.settingsStore.updateEntry(phraseEntry);
    }
}
