/*
 * Shows the how-to-use screen and wires its skip button to a SkipClickListener, which finishes
 * this activity and so closes the screen.
 */
package com.telnonix.secret.secretkeyboard;

import android.os.Bundle;
import android.widget.Button;

public class How_to_use_activity extends android.support.v7.app.AppCompatActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_use_fragment_first);

		Button skip=(Button)findViewById(R.id.skip);
		skip.setOnClickListener(new SkipClickListener(this));
	}

}
