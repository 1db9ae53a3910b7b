/*
 * Hooks MainActivity's WebView events. A finished page turns off the swipe spinner, and an error
 * on the main frame replaces the activity with NoInternetActivity. Errors on sub-resources such as
 * images or scripts are ignored, so the page stays.
 */
package listeners;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvetro.MainActivity;
import com.velvetro.NoInternetActivity;

/**
 * Stops the refresh spinner when a page has finished; a main frame that fails opens NoInternetActivity.
 */
public final class MainWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only failures of the top-level document count; finish() removes MainActivity so that it
        // does not stay under the error screen.
        if (request.isForMainFrame()) {
            activity.startActivity(new Intent(activity, NoInternetActivity.class));
            activity.finish();
        }
    }
}
