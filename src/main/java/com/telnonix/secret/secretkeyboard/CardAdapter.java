/*
 * Feeds PhraseEntry cards to a RecyclerView, where each row shows an entry's character and text
 * from the card_view_row layout. The entry list and the click listener are static, and
 * CardViewHolder and ItemClickListener read them through the class. setItemClickListener must run
 * before any row button is pressed.
 */
package com.telnonix.secret.secretkeyboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnonix.secret.data.PhraseEntry;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter {

    static OnItemClickListener itemClickListener;
    static String TAG = "MyRecyclerViewAdapter";

    /**
     * Static, so each new adapter replaces the list that every instance and getEntries see.
     */
    private static ArrayList entries;

    public CardAdapter(ArrayList phraseEntries) {
        entries = phraseEntries;
    }

    public static ArrayList getEntries() {
        return entries;
    }


    @Override
    public int getItemCount() {
        return entries.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    //called for every row, effectively the same as getView() in ArrayAdapter
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindEntry((CardViewHolder) holder, position);

    }

    //Entry binding
    public void bindEntry(CardViewHolder holder, int position) {
        // Rows read the shared list by position, so the position must be below the list's size.
        holder.characterText.setText(((PhraseEntry) entries.get(position)).getCharacter());
        holder.bodyText.setText(((PhraseEntry) entries.get(position)).getText());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Writes the static field through this, so one listener is shared by all adapters.
        this.itemClickListener = itemClickListener;
    }

    public CardViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.card_view_row, parent, false);

        return new CardViewHolder(view);
    }

}
