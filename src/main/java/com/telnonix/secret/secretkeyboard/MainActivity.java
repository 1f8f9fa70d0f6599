/*
 * Sets up the main screen: a toolbar and a two-tab ViewPager holding the settings and input
 * fragments, with a zoom transition. On creation it checks a stored first-run value; if that value
 * is still 0, it marks it 1 and launches the how-to-use screen over this one.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.telnonix.secret.data.PhraseEntry;
import com.telnonix.secret.data.PhraseStore;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    PhraseStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        store = new PhraseStore(this);

        // The check reads a value by id, while the flag is set on the entry looked up by name, and
        // the flag is set before the guide starts.
        if (store.getValueById(-997) == 0) {
            PhraseEntry e = store.getEntry("first_time_or_not");
            e.setValue(1);
            store.updateEntry(e);
            Intent intent = new Intent(this, How_to_use_activity.class);
            startActivity(intent);

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        getSupportActionBar();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        // Passing true makes the pages draw from last to first while the transformer runs.
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
    }

}
