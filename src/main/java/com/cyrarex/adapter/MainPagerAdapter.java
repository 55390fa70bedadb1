/*
 * Keeps a TabHost and a ViewPager in step, and builds each page's fragment from the tab that was
 * added for it. addTab appends a TabInfo and the tab together, so index i in the list is both tab
 * i and page i. The constructor registers this object as the tab-change listener, the pager's
 * adapter and its page-change listener. Selecting a tab moves the pager, and settling on a page
 * selects the matching tab.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.cyrarex.browse.ArtistPlaylistFragment;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    /**
     * One entry per tab in the order added; getCount and getItem read it by page index.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private final Context context;
    /**
     * Handed only to the fragment built for the Album tab in getItem.
     */
    private Handler handler;
    private final TabHost tabHost;
    private final ViewPager viewPager;

    /**
     * Constructor
     */
    public MainPagerAdapter(FragmentManager fm, FragmentActivity context, TabHost tabHost, ViewPager viewPager, Handler handler) {
        super(fm);
        this.context = context;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        // The pager starts with zero pages, since getCount is the tab list size, until addTab is
        // called.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
        this.handler = handler;
    }

    /**
     * Add tab to TabHost
     */
    public final void addTab(TabHost.TabSpec spec, Class<?> clss, Bundle args) {
        // TabHost rejects a spec without content, so a TabFactory is set before the tab is added;
        // the visible page itself comes from the pager.
        spec.setContent(new TabFactory(context));
        String tabTag = spec.getTag();
        TabInfo info = new TabInfo(tabTag, clss, args);
        tabs.add(info);
        tabHost.addTab(spec);
        // Tells the pager that getCount has grown so the new page can be shown.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // A new fragment is built from the tab's class name and arguments; the handler goes only
        // to a tab tagged "Album" (any case) whose fragment is an ArtistPlaylistFragment.
        Fragment fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
        // Set handler for Album tab
        if ("Album".equalsIgnoreCase(info.tag) && fragment instanceof ArtistPlaylistFragment) {
            ((ArtistPlaylistFragment)fragment).setHandler(handler);
        }
        return fragment;
    }

    // TabHost on tab change listener, change fragment
    @Override
    public final void onTabChanged(String tabId) {
        // The tab index is used directly as the page index, which holds because addTab appends to
        // both in the same order.
        int position = tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }

    // ViewPager on page change listener, change TabHost
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public final void onPageSelected(int position) {
        TabWidget widget = tabHost.getTabWidget();
        // Block focus of tab widget children while switching tab
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(position);
        // Restores the saved setting so the block lasts only for this one switch; leaving it out
        // would keep tab children unable to take focus afterwards.
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Do nothing
    }

}
