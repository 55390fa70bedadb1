/*
 * Gathers song, playlist and lyric actions, plus a sign-in helper built on Google Play services.
 * Static actions use data the object already holds, or show progress and ask GraphApi for details,
 * after which SongFetchHandler and PlaylistFetchHandler call back into addSongToQueue,
 * addPlaylistToQueue or cacheSong. Downloads go through the system DownloadManager and are saved
 * via DatabaseManager under the local path AppUtils derives from each link. Lyrics are files in
 * one external-storage folder, parsed into MovingLyric lists sorted by time. The instance tracks
 * two sign-in flags across its connection callbacks and passes user details to a LoginCallback.
 */
package com.cyrarex.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.MovingLyric;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

public class SongActions implements
        com.google.android.gms.common.api.l,
        com.google.android.gms.common.api.n {

    private String logTag = "GooglePlusLoginUtils";

    /**
     * Set by resolveSignIn just before it starts a resolution and cleared if that start throws;
     * while true, onConnectionFailed leaves connectionResult alone.
     */
    private boolean signInInProgress;

    /**
     * Set by startSignIn and cleared in onConnected; only while it is true does a failure lead to
     * resolveSignIn and a connection lead to reading user info.
     */
    private boolean signInPending;

    private com.google.android.gms.common.api.j apiClient;

    /**
     * Holds the last failure accepted by onConnectionFailed for resolveSignIn; stays null until a
     * failure whose a() is true arrives with no resolution in progress.
     */
    private ConnectionResult connectionResult;

    private Context context;
    
    /**
     * Optional; with none set, onConnected still builds the Bundle and then drops it.
     */
    private LoginCallback callback;

    public SongActions(Context context) {
        this.context = context;
        // The builder receives this object once as each implemented interface, whose callbacks are
        // the @Override methods below, and the result of the final b() call is kept as apiClient.
        apiClient = new com.google.android.gms.common.api.k(context).a((com.google.android.gms.common.api.l) this)
                .a((com.google.android.gms.common.api.n) this)
                .a(com.google.android.gms.plus.d.a, com.google.android.gms.plus.f.a().a())
                .a(com.google.android.gms.plus.d.b).b();
    }

    /*
     * Called when connecting fails. Shows an error dialog when the failure
     * has no resolution, otherwise tries to resolve it if sign in is pending.
     */
    @Override
	public final void onConnectionFailed(ConnectionResult result) {
		// When a() is false the result is only shown and nothing is stored, so resolveSignIn never
		// sees it; context must be an Activity here or the cast throws.
		if (!result.a()) {
			com.google.android.gms.common.e.a(result.c(),(Activity)context,0).show();
			return;
		}
		
		// A failure arriving while a resolution is under way is ignored, so the stored result is
		// not replaced mid-resolution.
		if (!signInInProgress) {
			// Store the ConnectionResult for later usage
			connectionResult = result;

			if (signInPending) {
				// Try to resolve the connection result
				resolveSignIn();

			}
		}
	}

    public final void setCallback(LoginCallback callback) {
		this.callback = callback;
	}

    @Override
	public final void onConnectionSuspended(int cause) {
		// Answers a suspension with the same a() call that startSignIn and connectClient use.
		apiClient.a();
	}

    public final void clearSignInPending(boolean signInPending) {
		this.signInPending = false;
	}

    public final void clearSignInProgress(boolean signInInProgress) {
		this.signInInProgress = false;
	}

    public final void signOut() {
		if (apiClient.c()) {
			com.google.android.gms.plus.d.d.a(apiClient);
			apiClient.b();
			apiClient.a();
		}
	}

    public final void disconnectClient() {
		if (apiClient.c()) {
			apiClient.b();
		}
	}

    public final void connectClient() {
		if (!apiClient.d()) {
			apiClient.a();
		}
	}

    public final void startSignIn() {
		if (!apiClient.d()) {

			// Both flags are set before a() so the callbacks that follow find a pending sign-in
			// with no resolution running.
			signInPending = true;
			signInInProgress = false;

			// Initiate connection with Google Play Services
			apiClient.a();

		}
	}

	/**
	 * Reads the user info once connected and passes it to the callback
	 * @param connectionHint
	 */
	@Override
	public final void onConnected(Bundle connectionHint) {
		// Retrieving the default account name and user information
		if (signInPending) {
			// Reset the boolean flag back to false for next time.
			signInPending = false;

        // Any exception while reading profile fields is printed and swallowed, so the callback
        // does not fire for that attempt.
        try {
            if (com.google.android.gms.plus.d.c.a(apiClient) != null) {
                com.google.android.gms.plus.a.a.a currentPerson = com.google.android.gms.plus.d.c.a(apiClient);
                String personName = currentPerson.e();
                String personPhotoUrl = currentPerson.g().e();

                String personGooglePlusProfile = currentPerson.f();

                String email = com.google.android.gms.plus.d.d.b(apiClient);

                // Drops the last two characters of the photo URL and appends 400, so a URL ending
                // in 50 ends in 400; a URL shorter than two characters throws and is caught below.
                personPhotoUrl = (new StringBuilder(String.valueOf(personPhotoUrl
                        .substring(0, personPhotoUrl.length() - 2)))).append(400)
                        .toString();
                
                // get username here
                int j = email.indexOf("@");
        		// With '@' at index 4 the username is the first four characters; no '@' (index -1)
        		// or a leading '@' (index 0) both give an empty username.
        		String username = email.substring(0, j <=0 ? 0 : j);
        		
        		// create bundle 
        		Bundle data = new Bundle();
        		data.putString("id", personGooglePlusProfile);
        		data.putString("photo", personPhotoUrl);
        		data.putString("name", personName);
        		data.putString("username", username);
        		data.putString("email", email);
        		data.putString("token", "YOUR_ACCESS_TOKEN");
        		
        		if (callback != null) {
        			callback.onUserInfoReady(data);
        		}

            }
            else {
                // Reached when the profile lookup returns null; the pending flag is already
                // cleared, so a new startSignIn is needed to try again.
                Toast.makeText(context, "Person information is null", Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
		}
	}

	/**
	 * Method to resolve any signin errors
	 */
	private void resolveSignIn() {
		// Only a stored result whose a() is true is acted on; otherwise nothing changes and the
		// pending flag stays set for the next failure.
		if (connectionResult != null && connectionResult.a()) {
			try {
				// Marked in progress before a(activity, 0) so failures reported meanwhile cannot
				// overwrite connectionResult; context must be an Activity.
				signInInProgress = true;
				connectionResult.a((Activity)context, 0);
			} catch (IntentSender.SendIntentException e) {
				// If starting the resolution throws, the flag is cleared and a() is called on the
				// client again, so a later failure can be stored and resolved.
				signInInProgress = false;
				apiClient.a();
			}
		}

	}
	
	/**
	 * Returns the lyric folder on external storage, creating it if needed
	 * @return the folder path, or an empty string on failure
	 */
    private static String getLyricDirectory() {
		String path = "";
		try {
			// The returned path ends with a slash, so callers append the key directly; any
			// exception yields an empty string instead of a path.
			path = (new StringBuilder(String.valueOf(
					Environment.getExternalStorageDirectory().getPath()))).append("/NCT_HD/.lyric/").toString();
			File dir = new File(path);
			if (!dir.exists())
				dir.mkdirs();
		} catch (Exception exception) {
			path = "";
		}
		return path;
	}

    /**
     * Queues a playlist, fetching its songs first when the list is empty
     * @param context
     * @param obj
     * @param position
     */
    public static void playPlaylist(Context context, PlaylistObject obj, int position) {
        if (obj == null | context == null)
            return;

        // A playlist with songs is queued at once and recorded in history; a null or empty
        // ListSong triggers a fetch by PlaylistId, and PlaylistFetchHandler queues the result at
        // the same position.
        if (obj.ListSong != null && !obj.ListSong.isEmpty()) { // no need to get more
            addPlaylistToQueue(context, obj, position, true);
        }
        else { // get detail for the playlist itself
            // The handler dismisses this progress on both success and failure.
            UiUtils.showMainProgress();
            GraphApi.getPlaylist(obj.PlaylistId, new PlaylistFetchHandler(context, position));
        }
    }

	public static void loadTop20(Context context, int type, int position) {
		if (context == null)
			return;

		// Unlike the other actions this one always fetches; Top20FetchHandler labels the queue
		// from type and plays from position.
		UiUtils.showMainProgress();
		GraphApi.getSongsTop20(type, new Top20FetchHandler(context, type, position));
	}

	public static void playSong(Context context, SongObject obj) {
		if (obj == null | context == null)
			return;

		// Action code 0 tells SongFetchHandler to queue the fetched song; a song that already has
		// a stream URL is queued with no request.
		if (TextUtils.isEmpty(obj.StreamURL)) { // get detail for the song first
			UiUtils.showMainProgress();
			GraphApi.getSong(obj.SongId, new SongFetchHandler(context, 0));
		}
		else { // no need to get more
			addSongToQueue(context, obj);
		}
	}

	public static void downloadSong(Context context, SongObject obj) {
		if (obj == null | context == null)
			return;
		// Blocked only when AllowDownload equals "false" ignoring case; null or any other value,
		// including a download id stored by cacheSong, lets it proceed.
		if ("false".equalsIgnoreCase(obj.AllowDownload)) {
			UiUtils.showToast(context, R.string.nct_toast_block_download);
			return;
		}

		// Code 1 makes SongFetchHandler repeat the block check on the fetched song before caching
		// it.
		if (TextUtils.isEmpty(obj.Linkdown)) { // get detail for the song first
			UiUtils.showMainProgress();
			GraphApi.getSong(obj.SongId, new SongFetchHandler(context, 1));
		}
		else { // no need to get more
			UiUtils.showFormattedToast(context, R.string.nct_toast_download_song, obj.SongTitle);
			// Saved under the default playlist as an offline song.
			cacheSong(context, obj, DatabaseManager.PLAYLIST_DEFAULT, DatabaseManager.TYPE_SONG_OFFLINE);
		}
	}

	public static void shareSong(Context context, SongObject obj) {
		if (obj == null | context == null)
			return;

		// Code 2 makes SongFetchHandler share the fetched LinkShare.
		if (TextUtils.isEmpty(obj.LinkShare)) { // get detail for the song first
			UiUtils.showMainProgress();
			GraphApi.getSong(obj.SongId, new SongFetchHandler(context, 2));
		}
		else { // no need to get more
			UiUtils.shareText(context, obj.LinkShare);
		}
	}

	static void addSongToQueue(Context context, SongObject obj) {
		// Only a MainActivity context can play; any other context, or a null song, leaves the
		// queue unchanged.
		if (context instanceof MainActivity && obj != null) {
			String name = context.getResources().getString(R.string.nct_list_song);
			// The queue is replaced by this single song titled with the song-list string, which is
			// why playback starts at index 0.
			PlaylistQueue.getInstance().setSong(obj, name);
			((MainActivity)context).playAt(0);
		}
	}

    /*
     * Puts the playlist into the play queue
     */
    static void addPlaylistToQueue(Context context, PlaylistObject obj, int position, boolean saveHistory) {
        // Does nothing unless context is a MainActivity; playback starts at position before the
        // optional history write.
        if (context instanceof MainActivity && obj != null) {
			PlaylistQueue.getInstance().setPlaylist(obj);
            ((MainActivity)context).playAt(position);
			if (saveHistory) {
				bolts.DataUtils.addPlaylistHistory(context, obj);
			}
        }
    }

	static void cacheSong(Context context, SongObject obj, String playlistId, String type) {
		if (context == null || obj == null)
			return;

		// The local path derived from the link decides the branch: no file there means the song
		// still has to be downloaded.
		String path = AppUtils.getDownloadPath(obj.Linkdown);
		if (!AppUtils.fileExists(path)) { // file hasn't been downloaded
			// check if it is being downloaded
			long id = getExistingDownload(context, obj.Linkdown);

			// An id of -1 means no pending or running download has this exact URL, so a new one is
			// enqueued; if enqueuing fails too, -1 is what gets stored.
			if (id < 0) {
				id = enqueueDownload(context, obj);
			}
			// The song is saved as not yet downloaded, with its stream URL pointing at the future
			// local file.
			obj.setDownloaded(DatabaseManager.DOWNLOAD_UNSUCCESSFUL);
			obj.setAllowDownload(String.valueOf(id)); // save download id into AllowDownload
			obj.setStreamURL(path);

			DatabaseManager.getInstance(context).saveSong(obj, playlistId, type);
		}
		else { // we already have the path, just insert it into the database
			// A file already at the path is saved as downloaded without touching DownloadManager.
			obj.setDownloaded(DatabaseManager.DOWNLOAD_SUCCESSFUL);
			DatabaseManager.getInstance(context).saveSong(obj, playlistId, type);
		}
	}
	
	/**
	 * Returns the DownloadManager id, or -1 when either argument is null, the link is empty, or
	 * building or enqueuing the request throws.
	 */
	private static long enqueueDownload(Context context, SongObject obj) {
		if (context == null || obj == null)
			return -1;

		String link = obj.Linkdown;
		long id = -1;
		if (!TextUtils.isEmpty(link)) {
			try {
				DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
				// Wi-Fi and mobile networks are allowed but roaming is not; the title and
				// description come from the song's title and singer.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
				request.setAllowedOverRoaming(false);
				request.setTitle(obj.SongTitle);
				request.setDescription(obj.Singername);

				// The target is the same AppUtils path cacheSong checks, so once this download
				// finishes a later cacheSong finds the file and marks the song downloaded.
				request.setDestinationUri(Uri.fromFile(new File(AppUtils.getDownloadPath(link))));

				// save to the queue
				id = downloadManager.enqueue(request);
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return id;
	}

    private static long getExistingDownload(Context context, String url) {
        long id = -1;
		if (context != null) {
			DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			// Only pending or running downloads are searched; finished or failed ones are not, so
			// cacheSong may enqueue a link again if its file is missing.
			query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
			Cursor cur = downloadManager.query(query);
			if (cur.moveToFirst()) {
				do {
					String curUrl = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_URI));
					// URLs must match exactly; the first matching row's id is used.
					if (curUrl.equals(url)) {
						id = cur.getLong(cur.getColumnIndex(DownloadManager.COLUMN_ID));
						break;
					}
				} while (cur.moveToNext());
			}
			// Reached after a match or after the last row, so the cursor is closed in both cases.
			cur.close();
		}
        return id;
    }

    public static void downloadPlaylist(Context context, PlaylistObject obj, int source) {
		if (context == null || obj == null)
			return;

		// The playlist is added before its songs, which are saved under its PlaylistId; a null
		// ListSong saves the playlist alone.
		DatabaseManager.getInstance(context).addPlaylist(obj, source);

		ArrayList<SongObject> listSong = obj.ListSong;
		if (listSong != null) {
			// Offline playlists store offline songs; every other source stores cloud songs.
			String type = (source == DatabaseManager.TYPE_PLAYLIST_OFFLINE) ? DatabaseManager.TYPE_SONG_OFFLINE : DatabaseManager.TYPE_SONG_CLOUD;
			for (SongObject song : listSong) {
				cacheSong(context, song, obj.PlaylistId, type);
			}
		}
	}

	public static boolean hasLyricFile(String key) {
		String path = getLyricDirectory();
		// Joins the folder and key the same way saveLyric does, so a saved lyric is found under
		// the same key.
		return (new File((new StringBuilder(String
				.valueOf(path))).append(key).toString())).exists();
	}

	public static String readLyric(String key) {
		String dir = getLyricDirectory();
		StringBuilder content = new StringBuilder("");
		// An empty folder path or key returns an empty string; every line read gets a trailing
		// newline, and a read error returns whatever was read before it.
		if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(key)) {
			try (BufferedReader bufferedreader = new BufferedReader(
						new FileReader(new File(dir, key)))) {

				String line;
				do {
					line = bufferedreader.readLine();
					if (line == null)
						break;
					content.append((new StringBuilder(
							String.valueOf(line))).append("\n").toString());
				} while (true);
			} catch (Exception exception) {
			}
		}
		return content.toString();
	}

	public static void saveLyric(String content, String key) {
		String dir = getLyricDirectory();
		if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(key)) {
			try {
				String path = (new StringBuilder(String
						.valueOf(dir))).append(key).toString();
				// Any file at the path is deleted, then content is written anew; empty content,
				// key or folder writes nothing, and exceptions are swallowed.
				AppUtils.deleteFile(path);
				try (FileWriter filewriter = new FileWriter(new File(path))) {
					filewriter.write(content);
				}
			} catch (Exception exception) {
			}
		}
	}

	// Timestamps are read as [mm:ss.xx]; each lyric line gets every timestamp before it
	public static ArrayList<MovingLyric> parseLyrics(String content) {
		// Trace for "[00:12.50]Hi[00:15.00]Yo": the first stamp gives 0 + 12000 + 500 = 12500 ms
		// and "Hi" is stored at it, then "Yo" at 15000, and the list is sorted by ms.
		ArrayList<MovingLyric> listLyrics = new ArrayList<MovingLyric>();
		// Times read since the last lyric text; emptied each time text is attached to them.
		ArrayList<Integer> listTime = new ArrayList<Integer>();

		while (true) {
			int bracket = TextUtils.indexOf(content, '[');
			// Input that starts with '[' at index 0, or has no '[' at all, enters this branch at
			// once; only a '[' at index 1 goes to the stamp parsing at the bottom.
			if (bracket != 1) {
				int i = content.indexOf("[");
				String lyric;
				// Text before a first '[' past index 1 is cut off here; with no times collected
				// yet, that text produces no entry.
				if (i > 1) {
					lyric = content.substring(0, i);
					content = content.substring(i, content.length());
				}
				else {
					lyric = "";
				}
				// Times gathered by the index-1 branch below receive the leading text here.
				int initSize = listTime.size();
				for (int j = 0; j < initSize; j++) {
					listLyrics.add(new MovingLyric(
							listTime.get(j), lyric));
				}

				listTime.clear();
				// Each pass reads the stamps at the front of content, then attaches the text up to
				// the next '[' (or the rest of content) to all of them.
				while (!TextUtils.isEmpty(content)) {
					while (true) {
						int nextBracket = TextUtils.indexOf(content, '[');
						if (nextBracket != 0) {
							int k = content.indexOf("[");
							String lyric1;
							// A '[' at index 1 leaves a one-character line for the middle case; no
							// '[' left (k = -1) makes the rest of content the last line.
							if (k > 1) {
								lyric1 = content.substring(0, k);
								content = content.substring(k,
										content.length());
							} else if (!TextUtils.isEmpty(content)
									&& content.length() > k && k > 0) {
								lyric1 = content.substring(0, k);
								content = content.substring(k, content.length());
							} else {
								lyric1 = content;
								content = "";
							}
							int timeCount = listTime.size();
							for (int l1 = 0; l1 < timeCount; l1++) {
								listLyrics
										.add(new MovingLyric(
												listTime.get(l1), lyric1));
							}

							listTime.clear();
							break;
						}
						// The stamp is the text between the leading '[' and the first ']'.
						String stamp = content.substring(nextBracket + 1, TextUtils.indexOf(content, ']'));
						// Only 8-character stamps count, e.g. "01:02.03" gives 60000 + 2000 + 30 =
						// 62030 ms; other tags and non-numeric stamps add no time, so text after
						// only such tags is dropped.
						if (stamp.length() == 8) {
							try {
								int minutesMs = 60000 * Integer.parseInt(stamp
										.substring(0, 2));
								int secondsMs = 1000 * Integer.parseInt(stamp
										.substring(3, 5));
								int hundredthsMs = 10 * Integer.parseInt(stamp.substring(6, 8));
								listTime.add(Integer.valueOf(minutesMs + secondsMs + hundredthsMs));
							} catch (Exception exception2) {

							}
						}
						// Skips the stamp and its two brackets.
						content = content.substring(stamp.length() + 2,
								content.length());
					}
				}
				// Sorting interleaves lines that got several stamps into one time order.
				Collections.sort(listLyrics, new LyricTimeComparator());

				return listLyrics;
			}
			String stamp = content.substring(bracket + 1, TextUtils.indexOf(content, ']'));
			if (stamp.length() == 8) {
				try {
					int minutesMs = 60000 * Integer.parseInt(stamp.substring(0, 2));
					int secondsMs = 1000 * Integer.parseInt(stamp.substring(3, 5));
					int hundredthsMs = 10 * Integer.parseInt(stamp.substring(6, 8));
					listTime.add(Integer.valueOf(minutesMs + secondsMs + hundredthsMs));
				} catch (Exception exception1) {
				}
			}
			// Skips the one leading character, the stamp and both brackets, hence three.
			content = content.substring(stamp.length() + 3, content.length());
		}
	}
	
}
