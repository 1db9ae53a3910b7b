/*
 * Robolectric tests that walk the app's screens: splash timing, the offline and load-error screens
 * and their retry buttons, the main WebView page, the reload paths, back handling with the exit
 * dialog, the file chooser round trip and the one-time welcome notification. Each test builds
 * activities directly and inspects the intents they start through shadows. Looper time moves only
 * when a test idles it, so delayed posts and dialog clicks run only then.
 */
package com.velvetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity consumes the intent, so the next call sees the following one; it
     * throws NullPointerException when nothing started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity main() {
        // setupActivity runs create through resume, so the page load and the welcome notification
        // have happened when this returns.
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static <T> T proxy(Class<T> type, Object answer) {
        // Every proxied method returns answer, so it suits interfaces whose called methods share
        // one return type: with WebResourceRequest, isForMainFrame() gives the boolean. A call to
        // a method of another type would fail with ClassCastException.
        return type.cast(Proxy.newProxyInstance(AppTest.class.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer));
    }

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        // create() alone is enough to schedule the splash's delayed task.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // 1999 ms is one short of the 2000 ms delay, so nothing has started; the next millisecond
        // crosses it.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineLaunchShowsErrorScreenWhoseRetryOpensMain() {
        // With no active network, MainActivity's check fails during create.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertRetryOpensMain(Robolectric.buildActivity(MainActivity.class).create().get(), ErrorActivity.class, R.id.btnRetry);
    }

    // The screen that replaced from, and its retry button leading back to MainActivity.
    private static void assertRetryOpensMain(Activity from, Class<? extends Activity> screen, int button) {
        // peek leaves the intent in place so that started() below can still consume it, and the
        // peeked copy launches the next screen.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), started(from));
        assertTrue(from.isFinishing());
        // setup() runs the screen through resume so that its button exists.
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        shown.findViewById(button).performClick();
        assertEquals(MainActivity.class.getName(), started(shown));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void mainScreenLoadsPageWithJavaScript() {
        MainActivity main = main();
        // Last URL the shadow WebView was asked to load during create.
        assertEquals("https://app.example", shadowOf(main.webView).getLastLoadedUrl());
        assertTrue(main.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pullToRefreshAndBottomNavigationReloadAndFinishedPageStopsSpinner() throws Exception {
        MainActivity main = main();
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read reflectively; if the library renames it, this test breaks.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turned on first so that the false below proves onPageFinished cleared it.
        main.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefreshLayout)).onRefresh();
        // The shadow WebView never finishes a load, so the client callback is called by hand.
        main.webView.getWebViewClient().onPageFinished(main.webView, "https://app.example");
        assertFalse(main.swipeRefreshLayout.isRefreshing());
        // Child 0 is the stub bar's button for the first menu item.
        Button reload = (Button) main.bottomNavigation.getChildAt(0);
        assertEquals("Muat Ulang", reload.getText().toString());
        reload.performClick();
        // 2 = one reload from onRefresh plus one from the navigation click.
        assertEquals(2, shadowOf(main.webView).getReloadInvocations());
    }

    @Test
    public void mainFrameLoadErrorShowsNoInternetScreenWhoseRetryOpensMain() {
        MainActivity main = main();
        // isForMainFrame answers false, so nothing starts; the error is null because the client
        // never reads it.
        main.webView.getWebViewClient().onReceivedError(main.webView, proxy(WebResourceRequest.class, false), null);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.webView.getWebViewClient().onReceivedError(main.webView, proxy(WebResourceRequest.class, true), null);
        assertRetryOpensMain(main, NoInternetActivity.class, R.id.btn_try_again);
    }

    @Test
    public void backWalksHistoryThenAsksBeforeExit() {
        MainActivity main = main();
        // Two entries let the first back press go back inside the WebView.
        shadowOf(main.webView).pushEntryToHistory("https://app.example");
        shadowOf(main.webView).pushEntryToHistory("https://app.example/next");
        main.onBackPressed();
        assertEquals(1, shadowOf(main.webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After one goBack the shadow history has no earlier entry, so this press asks before
        // exit.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah Anda yakin ingin menutup aplikasi?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Dialog button clicks are sent through the main looper, hence idle() before the check;
        // the negative button only dismisses.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // Each press builds a fresh dialog; its positive button runs ExitDialogListener, which
        // finishes main.
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fileChooserAnswersThePageOnce() throws Exception {
        // Robolectric has no WebView engine: this one parses a chooser result as its data Uri.
        WebViewFactoryProvider.Statics statics = (WebViewFactoryProvider.Statics) Proxy.newProxyInstance(
                AppTest.class.getClassLoader(), new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (p, m, a) -> new Uri[] {((Intent) a[1]).getData()});
        // WebViewFactory keeps its provider in sProviderInstance. The proxy planted there returns
        // statics for any call, so a chooser result parsed through the platform's
        // FileChooserParams.parseResult reaches the handler above.
        Field engine = WebViewFactory.class.getDeclaredField("sProviderInstance");
        engine.setAccessible(true);
        engine.set(null, proxy(WebViewFactoryProvider.class, statics));
        MainActivity main = main();
        List<Uri[]> answers = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // The client calls only createIntent; the other members return fixed empty values.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        Uri file = Uri.parse("content://files/1");
        // answers::add plays the page's callback, and true means the client took it.
        assertTrue(main.webView.getWebChromeClient().onShowFileChooser(main.webView, answers::add, params));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // Request code 1, as MainWebChromeClient starts it.
        assertEquals(1, chooser.requestCode);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        // The same result arrives twice, yet only one answer is kept, so a callback is answered
        // once and then dropped.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        main.webView.getWebChromeClient().onShowFileChooser(main.webView, answers::add, params);
        // A cancel after a new request must still answer the page.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // 2 = one answer from the first request, with the duplicate ignored, plus one from the
        // cancel.
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[] {file}, answers.get(0));
        // The cancel gives an empty array, not null.
        assertArrayEquals(new Uri[] {}, answers.get(1));
    }

    @Test
    public void firstLaunchPostsWelcomeOnce() {
        main();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("WelcomeChannelID"));
        // The welcome notification is posted under id 1.
        Notification welcome = shadowOf(manager).getNotification(1);
        assertEquals("WelcomeChannelID", welcome.getChannelId());
        assertEquals("Hello Users", welcome.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Selamat Datang Di Aplikasi Contoh", welcome.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, welcome.getSmallIcon().getResId());
        // The default here is true, so false proves the first launch wrote the flag.
        assertFalse(app.getSharedPreferences("AppPrefs", 0).getBoolean("isFirstRun", true));
        // cancelAll empties the manager so that a second post would show; size 0 after another
        // launch shows that the saved flag stops it.
        manager.cancelAll();
        main();
        assertEquals(0, shadowOf(manager).size());
    }
}
