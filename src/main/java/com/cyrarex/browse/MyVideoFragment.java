/*
 * Shows the user's videos in a grid with a delete mode. loadPage fetches pages of videos, and
 * parseResponse passes each page and its more-pages flag to showData. onViewCreated sets the
 * grid's column count from a resource. The edit and OK buttons toggle the adapter's delete mode
 * and swap which button is visible. Once delete mode has been entered, closing the fragment
 * broadcasts BROADCAST_LOAD_VIDEO.
 */
package com.cyrarex.browse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.VideoCloudAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.VideoData;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class MyVideoFragment extends BaseListFragment<VideoObject> implements View.OnClickListener {
    private ImageView thumbnail;
    private TextView titleView;
    private ImageButton editButton;
    private Button okButton;
    private VideoCloudAdapter videoAdapter;
    /**
     * Becomes true on the first edit tap and stays true, which makes dismiss broadcast.
     */
    private boolean editing = false;

    @Override
    protected final BaseListAdapter createAdapter(ArrayList<VideoObject> items) {
        videoAdapter = new VideoCloudAdapter(getActivity(), items);
        return videoAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_base_my_grid, container, false);
        thumbnail = (ImageView)rootView.findViewById(R.id.nct_my_grid_imgthumb);
        thumbnail.setImageResource(R.drawable.default_video_android);

        titleView = (TextView)rootView.findViewById(R.id.nct_my_grid_txttitle);
        titleView.setText(R.string.nct_video);

        editButton = (ImageButton)rootView.findViewById(R.id.nct_btn_edit);
        editButton.setOnClickListener(this);
        okButton = (Button)rootView.findViewById(R.id.nct_btn_ok);
        okButton.setOnClickListener(this);
        // OK stays hidden until delete mode starts.
        okButton.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any exception here, such as listView not being a SuperGridview, is swallowed and the
            // grid keeps its previous column count.
            int numColum = getResources().getInteger(R.integer.nct_grid_colum_sub_video);
            SuperGridview superGrid = (SuperGridview)listView;
            GridView gv = superGrid.getList();
            gv.setNumColumns(numColum);
        } catch (Exception e) {
        }
    }

    @Override
    public final void loadPage(int page, int count) {
        // Every page asks for 30 videos; count is ignored.
        GraphApi.getDefaultVideos(page, 30, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        VideoData data = bolts.DataUtils.parseVideos(response);
        if (data != null) {
            result = true;
            // isLoadmore from the response tells showData whether another page can be requested.
            showData(data.data, data.isLoadmore);
        }
        return result;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.nct_btn_edit:
                // editing flips even when no adapter exists yet; the buttons swap only when one
                // does.
                editing = true;
                if (videoAdapter != null) {
                    editButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                    videoAdapter.toggleDeleteMode();
                }
                break;

            case R.id.nct_btn_ok:
                if (videoAdapter != null) {
                    editButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                    // This calls the same toggle as the edit button, so the button shown and the
                    // delete mode stay matched only while the buttons alternate.
                    videoAdapter.toggleDeleteMode();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected final void dismiss() {
        // Broadcasts only if delete mode was entered at least once.
        if (editing) {
            Intent intent = new Intent("BROADCAST_LOAD_VIDEO");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        super.dismiss();
    }
}
