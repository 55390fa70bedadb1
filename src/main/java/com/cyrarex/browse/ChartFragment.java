/*
 * Shows the combined top-20 charts as pages in a grid. loadData fetches all charts in one request,
 * and parseResponse wraps the result in a ChartPagerAdapter. Item taps from that adapter go to a
 * ChartMessageHandler bound to this fragment, which starts playback, opens videos or posts
 * playlist requests through the inherited handler.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cyrarex.adapter.ChartPagerAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.ChartData;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

public final class ChartFragment extends SlidingPanelFragment<String> {
    private ChartPagerAdapter chartAdapter;
    private Handler itemClickHandler;

    public ChartFragment() {
        // Created in the constructor, so the handler exists before any adapter is built; it keeps
        // this fragment for getActivity() and the inherited handler.
        itemClickHandler = new ChartMessageHandler(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disablePullRefresh();
        disableLoadMore();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nct_fragment_chart, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The column count comes from a resource. Any exception, such as listView not being a
            // SuperGridview, is swallowed and the grid keeps its own column count.
            int numColum = getResources().getInteger(R.integer.nct_grid_colum_sub_video);
            SuperGridview superGrid = (SuperGridview)listView;
            GridView gv = superGrid.getList();
            gv.setNumColumns(numColum);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.trackScreenView(getActivity(), "AndroidTab.Top");
    }

    @Override
    protected final void loadData() {
        GraphApi.getTop20(0, responseHandler);
    }

    @Override
    protected final boolean parseResponse(String response) {
        ChartData data = bolts.DataUtils.parseChart(response);
        boolean result = false;
        if (data != null) {
            result = true;
            // The adapter gets two handlers: the inherited one and itemClickHandler, whose
            // messages ChartMessageHandler decodes.
            chartAdapter = new ChartPagerAdapter(getActivity(), data.data, handler, itemClickHandler);
            listView.setAdapter(chartAdapter);
        }
        return result;
    }
}
