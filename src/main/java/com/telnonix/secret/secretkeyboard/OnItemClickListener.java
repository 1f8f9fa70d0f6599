/*
 * Callback that receives a row's adapter position and the view that was clicked.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View v);
}
