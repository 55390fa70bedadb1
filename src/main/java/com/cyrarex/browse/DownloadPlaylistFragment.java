/*
 * Lets the user choose which songs of a playlist to download. The playlist JSON comes in as an
 * argument and is parsed in onActivityCreated without a network request. The select-all box starts
 * checked, and SongCheckListener ties it to the adapter. The download button copies the playlist
 * into a new PlaylistObject holding only the checked songs, queues it as an offline playlist,
 * shows a toast and asks the handler from newInstance to show the playlist detail again. The back
 * button asks for that detail view without downloading.
 */
package com.cyrarex.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.SelectableSongAdapter;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.PlaylistDetailData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.SongActions;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class DownloadPlaylistFragment extends BaseListFragment<SongObject> implements View.OnClickListener {
    private Handler handler;
    private ImageView coverView;
    private TextView titleView;
    private CheckBox selectAll;

    /**
     * Package-visible so SongCheckListener can select or clear all rows.
     */
    SelectableSongAdapter songAdapter;

    private PlaylistObject playlist;

    /**
     * Raw playlist JSON from the arguments; when it is empty nothing is parsed and the list stays
     * empty.
     */
    private String jsonResult;
    /**
     * Message id passed with detail requests; -1 means the arguments gave none.
     */
    private int slideMessageId = -1;
    /**
     * Starts empty and is set only by a successful parse, so the back button does nothing before
     * that.
     */
    private String playlistId = "";

    @Override
    protected final BaseListAdapter createAdapter(ArrayList<SongObject> items) {
        songAdapter = new SelectableSongAdapter(getActivity(), items);
        return songAdapter;
    }

    public static final DownloadPlaylistFragment newInstance(Handler handler) {
        DownloadPlaylistFragment fr = new DownloadPlaylistFragment();
        fr.handler = handler;
        return fr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used directly, so arguments must be set; missing keys fall back to ""
        // and -1.
        jsonResult = getArguments().getString("JSON_RESULT", "");
        slideMessageId = getArguments().getInt("SLIDDING_MSG", -1);
        disablePullRefresh();
        disableLoadMore();
        imageOptions = bolts.DataUtils.getImageOptions(R.drawable.default_playlist);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_download_playlist, container, false);
        rootView.findViewById(R.id.nct_download_playlist_btnback).setOnClickListener(this);
        rootView.findViewById(R.id.nct_download_playlist_btndownload).setOnClickListener(this);
        selectAll = (CheckBox)rootView.findViewById(R.id.nct_download_playlist_checkbox);
        titleView = (TextView)rootView.findViewById(R.id.nct_download_playlist_txttitle);
        coverView = (ImageView)rootView.findViewById(R.id.nct_download_playlist_imgcover);
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before the listener is attached, so this initial state does not call selectAll.
        selectAll.setChecked(true);
        selectAll.setOnCheckedChangeListener(new SongCheckListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parse result is ignored; if parsing fails, the header and list stay empty.
        if (!TextUtils.isEmpty(jsonResult)) {
            parseResponse(jsonResult);
        }
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        PlaylistDetailData data = bolts.DataUtils.parsePlaylistDetail(response);
        if (data != null && data.data != null) {
            result = true;
            playlist = data.data;
            playlistId = playlist.PlaylistId;
            imageLoader.displayImage(playlist.PlaylistImage, coverView, imageOptions);
            titleView.setText(getResources().getString(R.string.nct_download_playlist_title, playlist.PlaylistTitle));
            updateList(playlist.ListSong);
        }
        return result;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.nct_download_playlist_btnback:
                // Back posts only after a playlist has parsed and when a message id was supplied.
                if (!TextUtils.isEmpty(playlistId)) {
                    if (slideMessageId != -1) {
                        UiUtils.postPlaylistDetailRequest(handler, playlistId, slideMessageId);
                    }
                }
                break;

            case R.id.nct_download_playlist_btndownload:
                if (playlist != null && playlist.ListSong != null) {
                    // just download selected songs
                    ArrayList<SongObject> all = playlist.ListSong;
                    ArrayList<SongObject> selected = new ArrayList<SongObject>();
                    // Positions in the checked states line up with indexes in ListSong, and a
                    // position never set reads as false. With states {0: true, 2: true} and three
                    // songs, songs 0 and 2 are kept.
                    SparseBooleanArray states = songAdapter.getCheckedStates();
                    int pos = 0;
                    for (SongObject song : all) {
                        if (states.get(pos)) {
                            selected.add(song);
                        }
                        pos++;
                    }
                    if (selected.size() > 0) {
                        //issue download
                        PlaylistObject selectedPlaylist = new PlaylistObject();
                        selectedPlaylist.PlaylistId = playlist.PlaylistId;
                        selectedPlaylist.PlaylistTitle = playlist.PlaylistTitle;
                        selectedPlaylist.PlaylistCover = playlist.PlaylistCover;
                        selectedPlaylist.PlaylistImage = playlist.PlaylistImage;
                        selectedPlaylist.Singername = playlist.Singername;
                        selectedPlaylist.Liked = playlist.Liked;
                        selectedPlaylist.Listened = playlist.Listened;
                        selectedPlaylist.LinkShare = playlist.LinkShare;
                        selectedPlaylist.IsLiked = playlist.IsLiked;
                        selectedPlaylist.Description = playlist.Description;
                        selectedPlaylist.ListSong = selected;

                        SongActions.downloadPlaylist(getActivity(), selectedPlaylist, DatabaseManager.TYPE_PLAYLIST_OFFLINE);

                        //inform to user
                        UiUtils.showFormattedToast(getActivity(), R.string.nct_toast_download_playlist, selectedPlaylist.PlaylistTitle);

                        // After queuing, the detail request uses the stored playlist id and
                        // message id.
                        UiUtils.postPlaylistDetailRequest(handler, playlistId, slideMessageId);
                    } else {
                        // With no song checked, no download starts; only a toast is shown.
                        UiUtils.showToast(getActivity(), R.string.nct_toast_select_song_to_download);
                    }
                }
                break;

            default:
                break;
        }
    }
}
