/*
 * Shows the user's own playlists in a grid with an edit mode. loadPage fetches pages of playlists,
 * and parseResponse passes each page and its more-pages flag to showData. The adapter built in
 * createAdapter receives the handler from newInstance. The edit and OK buttons switch the
 * adapter's edit mode and swap which button is shown. If edit mode was entered at least once,
 * closing the fragment broadcasts BROADCAST_LOAD_PLAYLIST.
 */
package com.cyrarex.browse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.CloudPlaylistAdapter;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class MyPlaylistFragment extends BaseListFragment<PlaylistObject> implements View.OnClickListener {
    private ImageView thumbnail;
    private TextView titleView;
    private ImageButton editButton;
    private Button okButton;
    private Handler handler;
    private CloudPlaylistAdapter playlistAdapter;
    /**
     * Set on the first tap of edit and never cleared, so one edit session is enough to make
     * dismiss broadcast.
     */
    private boolean editing = false;

    @Override
    protected final BaseListAdapter createAdapter(ArrayList<PlaylistObject> items) {
        playlistAdapter = new CloudPlaylistAdapter(getActivity(), items, true);
        // The handler is the one from newInstance; the field stays null when the fragment is
        // created another way.
        playlistAdapter.setHandler(handler);
        return playlistAdapter;
    }

    public static final MyPlaylistFragment newInstance(Handler handler) {
        MyPlaylistFragment fr = new MyPlaylistFragment();
        fr.handler = handler;
        return fr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyResources(R.drawable.no_data_playlist_album, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_base_my_grid, container, false);
        thumbnail = (ImageView)rootView.findViewById(R.id.nct_my_grid_imgthumb);
        thumbnail.setImageResource(R.drawable.default_playlist_android);
        titleView = (TextView)rootView.findViewById(R.id.nct_my_grid_txttitle);
        titleView.setText(R.string.nct_playlist);

        editButton = (ImageButton)rootView.findViewById(R.id.nct_btn_edit);
        editButton.setOnClickListener(this);
        okButton = (Button)rootView.findViewById(R.id.nct_btn_ok);
        okButton.setOnClickListener(this);
        // OK starts hidden, so only the edit button shows until editing begins.
        okButton.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void loadPage(int page, int count) {
        // The count argument is not used; each page asks for 30 playlists.
        GraphApi.getUserPlaylists(page, 30, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        PlaylistData data = bolts.DataUtils.parsePlaylists(response);
        if (data != null) {
            result = true;
            // isLoadmore from the response tells showData whether more pages follow.
            showData(data.data, data.isLoadmore);
        }
        return result;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.nct_btn_edit:
                // editing is set even when no adapter exists yet, while the buttons swap only once
                // there is one.
                editing = true;
                if (playlistAdapter != null) {
                    editButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                    playlistAdapter.toggleEditMode();
                }
                break;

            case R.id.nct_btn_ok:
                if (playlistAdapter != null) {
                    editButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                    // Both buttons call the same toggle; the adapter's mode matches the visible
                    // button only because the two buttons alternate.
                    playlistAdapter.toggleEditMode();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected final void dismiss() {
        // Broadcasts only after edit mode was entered at least once.
        if (editing) {
            Intent intent = new Intent("BROADCAST_LOAD_PLAYLIST");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        super.dismiss();
    }
}
