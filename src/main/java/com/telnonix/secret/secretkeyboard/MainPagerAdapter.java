/*
 * Supplies the two main tabs: position 0 is the settings fragment titled "Setting", and any other
 * position is the input fragment titled "Input". Each getItem call builds a new fragment.
 */
package com.telnonix.secret.secretkeyboard;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return position == 0 ? new SettingsFragment() : new InputFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Setting" : "Input";
    }
}
