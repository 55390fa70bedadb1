/*
 * Sets up process-wide services once per app start: crash reporting, a shared image loader, a
 * device report and the social-login configuration. It also hands out the image loader and lazily
 * built analytics trackers to activities. It is the application context that PlayerActivity casts
 * to reach the image loader.
 */
package com.cyrarex.tablet;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;

import com.cyrarex.util.AppUtils;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class TabletApplication extends Application {

    private ImageLoader imageLoader;
	/**
	 * Holds one tracker per type, created on first request and reused afterwards.
	 */
	private HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        
        // Loader threads run below normal priority, and only one size of each image stays in
        // memory. The memory cache uses weak references, disk files are named by MD5 hash, and
        // LIFO order loads the newest request first.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
        .build();
        
        imageLoader = ImageLoader.getInstance();
        // The loader must be initialised here before any activity calls getImageLoader and
        // displays an image.
        imageLoader.init(config);
        
        AppUtils.reportDeviceInfo(this, bolts.DataUtils.getUsername(this.getApplicationContext()));
        
        // Prepare facebook configuration
        final Permission[] permissions = new Permission[] {
            Permission.EMAIL,
            Permission.USER_FRIENDS 
        };

        final SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
            .setAppId(this.getString(R.string.facebook_app_id))
            .setNamespace(this.getPackageName())
            .setPermissions(permissions)
        .build();
        SimpleFacebook.setConfiguration(configuration);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (imageLoader != null) {
            // Only the memory cache is cleared; the disk cache is kept, so images reload from disk
            // rather than from the network.
            imageLoader.clearMemoryCache();
        }
    }

    public final ImageLoader getImageLoader() {
		return imageLoader;
	}
    
    /**
     * Gets the {@link Tracker} for the given type, creating it on first use.
     * @return tracker
     */
	public final synchronized Tracker getTracker(TrackerType trackerId) {
		// The method is synchronized, so two threads asking for the same type cannot both create
		// and store a tracker.
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;
			
			if (trackerId == TrackerType.APP_TRACKER) {
				// The app tracker is built from a tracking id string. The global tracker is built
				// from an XML configuration, and every other type gets the ecommerce XML
				// configuration.
				tracker = analytics.newTracker("UA-XXXXXX-XX");
			} else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				tracker = analytics.newTracker(R.xml.global_tracker);
			} else {
				tracker = analytics.newTracker(R.xml.ecommerce_tracker);
			}

			trackers.put(trackerId, tracker);

		}
		return trackers.get(trackerId);
	}
}
