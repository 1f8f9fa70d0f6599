package com.telnonix.secret.secretkeyboard;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

//Holds the view so that we don't have to constantly be finding it for every entry
public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView characterText;
    TextView bodyText;
    ImageButton menuButton;

    public CardViewHolder(View itemView) {

        super(itemView);

        //Initialize the View objects, get references to them from the generated View
        characterText=(TextView)itemView.findViewById(R.id.textview_character_in_cardview);
        bodyText=(TextView)itemView.findViewById(R.id.textview_text_in_cardview);
        // Only the menu button listens; taps elsewhere on the row are not handled here.
        menuButton=(ImageButton)itemView.findViewById(R.id.row_delete);

        Log.i(CardAdapter.TAG, "Adding Listener");
        menuButton.setOnClickListener(this); //This is where we add the listener for the ViewHolder to handle.

    }

    /**
     * Passes the holder's position and the tapped button to the listener last set on CardAdapter.
     */
    @Override
    public void onClick(View v) {
        //The row's button was clicked, so the adapter's listener is told the row position.

        CardAdapter.itemClickListener.onItemClick(getAdapterPosition(), v);

    }
}
