/*
 * Posted by SearchTextWatcher; it requests suggestions for the fragment's keyword as it stands
 * when the task runs, not when it was posted.
 */
package com.cyrarex.browse;

final class SearchRunnable implements Runnable {
    private SearchFragment search;

    SearchRunnable(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final void run() {
        search.suggest(search.keyword);
    }
}
