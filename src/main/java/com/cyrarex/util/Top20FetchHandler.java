/*
 * Finishes the chart request from SongActions.loadTop20: the response is parsed into songs, a
 * queue title is built from resource strings and the chart type, and PlaylistQueue is replaced
 * with those songs before MainActivity plays from the stored index. Nothing is queued when parsing
 * yields null, the song list is null or the context is not a MainActivity; progress is still
 * dismissed then, and failure shows the HTTP status error.
 */
package com.cyrarex.util;

import android.content.Context;
import android.content.res.Resources;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.SongData;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;

import org.apache.http.Header;

final class Top20FetchHandler extends TextHttpResponseHandler {
	private Context context;
	private int chartType;
	private int index;

	/**
	 * 
	 * @param c context to be passed from Activity
	 * @param type type of top 20 i.e. vietnam, international, korea
	 * @param position queue position that MainActivity plays
	 */
	public Top20FetchHandler(Context c, int type, int position) {
		context = c;
		chartType = type;
		index = position;
	}
	
    @Override
    public final void onSuccess(int statusCode, Header[] header, String responseString) {
        try {
        	SongData data = bolts.DataUtils.parseSongs(responseString);
            if (data != null && context instanceof MainActivity && data.data != null) {
                Resources res = context.getResources();
                StringBuilder sb = new StringBuilder(res.getString(R.string.nct_top_20));
                sb.append(" ").append(res.getString(R.string.nct_top_20_song));
                // Types 1, 2 and 3 add a third label after a space; any other type leaves just the
                // two base strings.
                switch (chartType) {
                case 1:
                    sb.append(" ").append(res.getString(R.string.nct_top_20_vn));
                    break;
                case 2:
                    sb.append(" ").append(res.getString(R.string.nct_top_20_us));
                    break;
                case 3:
                    sb.append(" ").append(res.getString(R.string.nct_top_20_kr));
                    break;
                }
            	// The built title names the new queue, and playback then starts at index.
            	PlaylistQueue.getInstance().setSongs(data.data, sb.toString());
            	((MainActivity)context).playAt(index);
            }
            UiUtils.dismissMainProgress();
        }
        catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] header, String errorString, Throwable throwable) {
        try {
            UiUtils.dismissMainProgress();
            UiUtils.showLoadError(context, statusCode);
        }
        catch (Exception e) {
        }
    }

}
