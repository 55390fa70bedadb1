/*
 * Plays the queued song at the tapped row's index; it is attached to the playing-song list.
 */
package com.cyrarex.tablet;

import android.view.View;
import android.widget.AdapterView;

final class LyricItemClickListener implements AdapterView.OnItemClickListener 
{
    private PlayerActivity activity;
    
    LyricItemClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.playAt(pos);
    }
}
