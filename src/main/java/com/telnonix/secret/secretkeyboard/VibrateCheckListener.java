package com.telnonix.secret.secretkeyboard;

import android.widget.CompoundButton;
import com.telnonix.secret.data.PhraseEntry;

class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment rootView;
    VibrateCheckListener(SettingsFragment rootView){
        this.rootView=rootView;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stores checked as 1 and unchecked as 0 in the "Vibrate" entry, then writes it back
        // through updateEntry.
        PhraseEntry phraseEntry=rootView.settingsStore.getEntry("Vibrate");
        if (b)
            phraseEntry.setValue(1);
        else
            phraseEntry.setValue(0);
        rootView.settingsStore.updateEntry(phraseEntry);
    }
}
