/*
 * Shows one top-20 chart as a single list, chosen by two integer arguments: a genre and a type.
 * onCreate reads both values, and onViewCreated builds the heading from them. loadData turns them
 * into request parameters, and parseResponse picks the adapter that matches the type. The genre
 * index is shifted by getGenreId before it is sent and before it reaches ChartSongAdapter, while
 * the type index is used unchanged everywhere. The Handler given to newInstance is only handed on
 * to the playlist adapter.
 */
package com.cyrarex.browse;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrarex.adapter.ChartPlaylistAdapter;
import com.cyrarex.adapter.ChartSongAdapter;
import com.cyrarex.adapter.ChartVideoAdapter;
import com.cyrarex.model.ChartDetailData;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

public final class ChartDetailFragment extends BaseListFragment<String> {
    private BaseAdapter chartAdapter;
    /**
     * Set only by newInstance, and passed to ChartPlaylistAdapter.setHandler when the type is 1.
     */
    private Handler handler;
    private int genre;
    private int type;

    public static final ChartDetailFragment newInstance(Handler handler) {
        ChartDetailFragment fr = new ChartDetailFragment();
        fr.handler = handler;
        return fr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so arguments must be set; a missing key yields
        // 0, which selects songs and the first genre.
        genre = getArguments().getInt("CHART_GENRE");
        type = getArguments().getInt("CHART_TYPE");
        // The list is filled by one response, with pull-to-refresh and paging switched off.
        disablePullRefresh();
        disableLoadMore();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_chart_detail, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView)view.findViewById(R.id.nct_chart_detail_txttitle);
        Resources res = getResources();
        // The heading is the top-20 string followed by a type word and a genre word, each after a
        // space; for example, type 1 and genre 2 give top-20 + " " + playlist word + " " + kr
        // word. A value outside 0–2 adds no word for that part.
        StringBuilder builder = new StringBuilder(res.getString(R.string.nct_top_20));
        switch (type) {
            case 0:
                builder.append(" ").append(res.getString(R.string.nct_top_20_song));
                break;

            case 1:
                builder.append(" ").append(res.getString(R.string.nct_top_20_playlist));
                break;

            case 2:
                builder.append(" ").append(res.getString(R.string.nct_top_20_video));
                break;

            default:
                break;
        }

        switch (genre) {
            case 0:
                builder.append(" ").append(res.getString(R.string.nct_top_20_vn));
                break;

            case 1:
                builder.append(" ").append(res.getString(R.string.nct_top_20_us));
                break;

            case 2:
                builder.append(" ").append(res.getString(R.string.nct_top_20_kr));
                break;

            default:
                break;
        }
        txtTitle.setText(builder);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.trackScreenView(getActivity(), "AndroidTab.Top");
    }

    @Override
    protected final void loadData() {
        // The type maps to the API string with "song" as the fallback, so an unknown type still
        // requests songs even though the heading then names no type.
        int genreInt = getGenreId();
        String typeStr;
        switch (type) {
            case 1:
                typeStr = "playlist";
                break;

            case 2:
                typeStr = "video";
                break;

            default:
                typeStr = "song";
                break;
        }
        GraphApi.getTop20Filtered(genreInt, typeStr, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        boolean result = false;
        // Success needs both the parsed wrapper and its inner data; each successful parse builds a
        // new adapter and sets it on the list.
        ChartDetailData data = bolts.DataUtils.parseChartDetail(response);
        if (data != null && data.data != null) {
            result = true;

            switch (type) {
                case 0:
                    // Song rows receive the shifted genre id, the same value loadData sent.
                    chartAdapter = new ChartSongAdapter(getActivity(), data.data.songObjects, getGenreId());
                    break;

                case 1:
                    chartAdapter = new ChartPlaylistAdapter(getActivity(), data.data.playlistObjects);
                    ((ChartPlaylistAdapter)chartAdapter).setHandler(handler);
                    break;

                case 2:
                    chartAdapter = new ChartVideoAdapter(getActivity(), data.data.videoObjects);
                    break;

                default:
                    break;
            }
            listView.setAdapter(chartAdapter);
        }
        return result;
    }

    /**
     * Maps the genre index to the id sent to the server: 0 gives 1, 1 gives 2 and 2 gives 3. Any
     * other value falls into the default branch and also gives 1.
     */
    private int getGenreId() {
        switch (genre) {
            case 0:
            default:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;
        }
    }
}
