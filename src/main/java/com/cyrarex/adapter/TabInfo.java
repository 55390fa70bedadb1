/*
 * Holds a tab's tag, fragment class and arguments, from which MainPagerAdapter builds each page.
 */
package com.cyrarex.adapter;

import android.os.Bundle;

final class TabInfo {

    final String tag;
    final Class<?> clazz;
    final Bundle args;

    TabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }

}
