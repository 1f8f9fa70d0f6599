package com.telnonix.secret.secretkeyboard;

import android.support.v4.b.aa;
import android.support.v4.b.an;

public class MainPagerAdapter extends an {

    public MainPagerAdapter(aa fm) {
        super(fm);
    }

    @Override
    public android.support.v4.b.o a(int position) {
        // Page 0 is settings, and any other position is input. The count of 2 must match the
        // titles below.
        return position == 0 ? new SettingsFragment() : new InputFragment();
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public CharSequence b(int position) {
        return position == 0 ? "Setting" : "Input";
    }
}
