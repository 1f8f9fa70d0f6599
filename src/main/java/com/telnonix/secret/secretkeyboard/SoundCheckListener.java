/*
 * Saves the sound switch state: on each change it fetches the store entry named Sound, sets it to
 * 1 when checked or 0 when not, and writes it back.
 */
package com.telnonix.secret.secretkeyboard;

import android.widget.CompoundButton;
import com.telnonix.secret.data.PhraseEntry;

class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;
    SoundCheckListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PhraseEntry phraseEntry=settingsFragment.settingsStore.getEntry("Sound");
        if (isChecked)
            phraseEntry.setValue(1);
        else
            phraseEntry.setValue(0);
        settingsFragment.settingsStore.updateEntry(phraseEntry);
    }
}
