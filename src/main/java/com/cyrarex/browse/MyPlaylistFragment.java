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
    private CloudPlaylistAdapter adapter4;
    private boolean editing = false;

    @Override
    protected final BaseListAdapter createAdapter(ArrayList<PlaylistObject> items) {
        adapter4 = new CloudPlaylistAdapter(getActivity(), items, true);
        adapter4.setHandler(handler);
        return adapter4;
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
        rootView.findViewById(R.id.nct_my_grid_txtdes);

        editButton = (ImageButton)rootView.findViewById(R.id.nct_btn_edit);
        editButton.setOnClickListener(this);
        okButton = (Button)rootView.findViewById(R.id.nct_btn_ok);
        okButton.setOnClickListener(this);
        okButton.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void loadPage(int page, int lastSongId) {
        GraphApi.getUserPlaylists(page, 30, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        PlaylistData data = bolts.DataUtils.parsePlaylists(response);
        if (data != null) {
            result = true;
            showData(data.data, data.isLoadmore);
        }
        return result;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.nct_btn_edit:
                editing = true;
                if (adapter4 != null) {
                    editButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                    adapter4.toggleEditMode();
                }
                break;

            case R.id.nct_btn_ok:
                if (adapter4 != null) {
                    editButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                    adapter4.toggleEditMode();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected final void dismiss() {
        if (editing) {
            Intent intent = new Intent("BROADCAST_LOAD_PLAYLIST");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        super.dismiss();
    }
}
