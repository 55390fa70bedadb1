/*
 * Shows one cloud playlist with its cover, title, a downloaded/total count and an editable song
 * list. onCreate reads the playlist id and favorite flag, loadData fetches the playlist, and
 * parseResponse fills the header and passes the songs to the base list. The parsed playlist is
 * kept in a package field. PlaylistSongCallback reads it to play from a tapped row, and
 * SyncToggleListener reads it to download or cancel the playlist's songs. Closing the screen
 * always broadcasts BROADCAST_LOAD_CLOUD_INFO.
 */
package com.cyrarex.browse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.CloudSongAdapter;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.PlaylistDetailData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public final class CloudPlaylistDetailFragment extends BaseListFragment<SongObject> {
    private ImageView coverView;
    private ImageView thumbView;
    private ImageView cloudIcon;
    private TextView titleView;
    private TextView descView;
    private ToggleButton syncToggle;

    private CloudSongAdapter songAdapter;

    private String playlistId;
    private boolean favorite;
    private DisplayImageOptions likeOptions;
    /**
     * Null until a response parses; package-visible so the callback and the toggle listener read
     * the latest parsed playlist.
     */
    PlaylistObject playlist;

    @Override
    protected final BaseListAdapter createAdapter(ArrayList<SongObject> items) {
        // Rows are built in edit mode and know the playlist id; row actions go through
        // PlaylistSongCallback, which plays this playlist from that row.
        songAdapter = new CloudSongAdapter(getActivity(), items, playlistId);
        songAdapter.enableEditMode();
        songAdapter.setActionListener(new PlaylistSongCallback(this));
        return songAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playlistId = getArguments().getString("PLAYLIST_ID");
        // A missing flag counts as false; a favorite playlist shows its images with the like-mark
        // options instead of the default playlist ones.
        favorite = getArguments().getBoolean("isFavoritePlaylist", false);
        // Only paging is disabled here; pull-to-refresh is left as the base class sets it.
        disableLoadMore();
        imageOptions = bolts.DataUtils.getImageOptions(R.drawable.default_playlist);
        likeOptions = bolts.DataUtils.getImageOptions(R.drawable.my_music_cover_like_mark);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_cloudfolder_detail, container, false);
        coverView = (ImageView)rootView.findViewById(R.id.nct_playlist_detail_imgcover);
        thumbView = (ImageView)rootView.findViewById(R.id.nct_playlist_detail_imgthumb);

        cloudIcon = (ImageView)rootView.findViewById(R.id.nct_cloudfolder_detail_imgcloud);
        // The cloud icon stays hidden until a playlist has parsed.
        cloudIcon.setVisibility(View.GONE);

        titleView = (TextView)rootView.findViewById(R.id.nct_cloudfolder_detail_txttitle);
        descView = (TextView)rootView.findViewById(R.id.nct_cloudfolder_detail_txtdes);
        syncToggle = (ToggleButton)rootView.findViewById(R.id.nct_cloudfolder_detail_btnsync);

        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.trackScreenView(getActivity(), "AndroidTab.PlaylistDetail");
        // Attached once the views exist; from then on every change of the toggle starts or cancels
        // downloads.
        syncToggle.setOnCheckedChangeListener(new SyncToggleListener(this));
    }

    @Override
    public final void loadData() {
        GraphApi.getPlaylist(playlistId, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        PlaylistDetailData data = bolts.DataUtils.parsePlaylistDetail(response);
        if (data != null) {
            playlist = data.data;
            if (playlist != null) {
                result = true;
                imageLoader.displayImage(playlist.PlaylistImage, coverView, favorite ? likeOptions : imageOptions);
                imageLoader.displayImage(playlist.PlaylistImage, thumbView, favorite ? likeOptions : imageOptions);

                cloudIcon.setVisibility(View.VISIBLE);
                titleView.setText(playlist.PlaylistTitle);

                // The downloaded count comes from the local database, and a null song list counts
                // as 0. With 3 of 10 songs downloaded, "3/10" is formatted into the
                // nct_sync_num_song text.
                int numDownloaded = DatabaseManager.getInstance(getActivity()).getDownloadedSongs(playlist.PlaylistId, DatabaseManager.TYPE_SONG_CLOUD).size();
                ArrayList<SongObject> songs = playlist.ListSong;
                int numSong = songs != null ? songs.size() : 0;
                descView.setText(getActivity().getString(R.string.nct_sync_num_song, new StringBuilder().append(numDownloaded).append("/").append(numSong).toString()));

                updateList(songs);
            }
        }
        return result;
    }

    @Override
    protected final void dismiss() {
        // Sent on every close, before the base dismiss runs.
        Intent intent = new Intent("BROADCAST_LOAD_CLOUD_INFO");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        super.dismiss();
    }
}
