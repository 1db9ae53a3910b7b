/*
 * One object serves both the SwipeRefreshLayout and the bottom bar, and both paths reload
 * MainActivity's webView. The spinner that a pull turns on is cleared later by
 * MainWebViewClient.onPageFinished, not here.
 */
package listeners;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationBarView;
import com.velvetro.MainActivity;

/**
 * Reloads the page on a pull-to-refresh or a bottom navigation selection.
 */
public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener,
        NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;

    public MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.webView.reload();
        // Returning true marks the item as selected; every item reloads, whichever one it is.
        return true;
    }
}
