/*
 * Routes a page's file request through MainActivity: the callback is stored on the activity, and
 * the chooser intent starts with request code 1. onActivityResult must later answer that callback.
 */
package listeners;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velvetro.MainActivity;

/**
 * Opens the page's file chooser as request 1; MainActivity.onActivityResult answers the page.
 */
public final class MainWebChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public MainWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // Stored before the intent starts so that the result can find it; a second request
        // overwrites a callback that was never answered.
        activity.filePathCallback = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), 1);
        // True tells the WebView that the app now owns the callback and will call it.
        return true;
    }
}
