/*
 * Entry screen that hosts a WebView. It first checks connectivity and hands off to ErrorActivity
 * when offline. On the first run, tracked by the isFirstRun flag in AppPrefs, it builds and posts
 * a welcome notification with id 1, either directly or through a side channel. It then configures
 * and loads the WebView and attaches refresh and navigation listeners. Back presses walk the
 * WebView history before a confirmation dialog, and file chooser results for request code 1 are
 * passed to the pending filePathCallback.
 */
package com.velvetro;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import base.BaseActivity;
import base.DialogBuilder;
import base.NotificationApi24;

import compat.NotificationApi26;
import compat.NotificationApi29;

import listeners.ExitDialogListener;
import listeners.MainRefreshListener;
import listeners.MainWebViewClient;
import listeners.MainWebChromeClient;

import notifications.NotificationSender;
import notifications.NotifyTask;
import notifications.PersonLists;
import notifications.SideChannelManager;
import notifications.WelcomeChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity {

    public WebView webView;
    /**
     * The pending file chooser callback is delivered at most once in onActivityResult and then
     * cleared, so a second result with request code 1 is ignored.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BottomNavigationView bottomNavigation;

    @Override
    public final void onBackPressed() {
        // Back first steps through the page history; the dialog appears only when the WebView has
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogBuilder builder = new DialogBuilder(this);
            builder.params.message = "Apakah Anda yakin ingin menutup aplikasi?";
            builder.params.cancelable = false;
            builder.params.positiveButtonText = "Ya";
            builder.params.positiveButtonListener = new ExitDialogListener(this);
            builder.params.negativeButtonText = "Tidak";
            // The negative button gets no listener of its own.
            builder.params.negativeButtonListener = null;
            builder.create().show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The check runs before setContentView, so no layout or WebView is created offline; the
        // return keeps the rest of onCreate from using the unset view fields.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(this, ErrorActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        webView = findViewById(R.id.webView);
        bottomNavigation = findViewById(R.id.bottomNavigation);

        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // A missing key counts as a first run. The flag is written false only after the
        // notification is posted, so an exception while building it leaves the flag true for the
        // next launch.
        boolean isFirstRun = prefs.getBoolean("isFirstRun", true);

        // One-time welcome notification on first launch.
        if (isFirstRun) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Channels exist only on API 26 and above, so the channel is registered before a
            // builder for that API is created.
            if (sdkInt >= 26) {
                NotificationChannel channel = WelcomeChannel.create();
                WelcomeChannel.describe(channel);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            ArrayList actions = new ArrayList<>();
            ArrayList persons = new ArrayList<>();
            ArrayList invisibleActions = new ArrayList<>();
            // Apart from when, icon and audioStreamType, this Notification keeps its default field
            // values and serves as the template whose fields are copied into the builder below.
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            ArrayList people = new ArrayList<>();
            List peopleToAdd = people;
            notification.icon = R.drawable.ic_notification;
            CharSequence title = "Hello Users";
            if ("Hello Users".length() > 5120) {
                title = "Hello Users".subSequence(0, 5120);
            }
            CharSequence text = "Selamat Datang Di Aplikasi Contoh";
            if ("Selamat Datang Di Aplikasi Contoh".length() > 5120) {
                text = "Selamat Datang Di Aplikasi Contoh".subSequence(0, 5120);
            }
            NotificationSender sender = new NotificationSender(this);
            Bundle compatExtras = new Bundle();
            Notification.Builder builder;
            if (sdkInt >= 26) {
                builder = NotificationApi26.newBuilder(this, "WelcomeChannelID");
            } else {
                builder = new Notification.Builder(this);
            }
            // Because the template's flags are 0, ongoing, only-alert-once, auto-cancel and
            // high-priority full-screen all come out false, and content view, ticker, vibration
            // and delete intent are copied as their defaults.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                    .setContent(notification.contentView).setTicker(notification.tickerText, null)
                    .setVibrate(notification.vibrate)
                    .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setDefaults(notification.defaults)
                    .setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(null)
                    .setDeleteIntent(notification.deleteIntent)
                    .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                    .setLargeIcon((Bitmap) null)
                    .setNumber(0).setProgress(0, 0, false);
            builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);
            Iterator actionIterator = actions.iterator();
            if (actionIterator.hasNext()) {
                Objects.requireNonNull(actionIterator.next());
                throw null;
            }
            builder.setShowWhen(true);
            builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            builder.setCategory(null).setColor(Notification.COLOR_DEFAULT)
                    .setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                    .setSound(notification.sound, notification.audioAttributes);
            // Below API 28, names taken from persons are merged into the string list passed to
            // addPerson; on 28 and above only people is used here.
            if (sdkInt < 28) {
                peopleToAdd = PersonLists.merge(PersonLists.toNames(persons), people);
            }
            if (peopleToAdd != null && !peopleToAdd.isEmpty()) {
                for (String person : (List<String>) peopleToAdd) {
                    builder.addPerson(person);
                }
            }
            Bundle extensionExtras;
            // The car extensions bundle is built only when invisible actions exist; otherwise the
            // extras stay null.
            if (invisibleActions.size() > 0) {
                extensionExtras = new Bundle();
                Bundle carExtensions = extensionExtras.getBundle("android.car.EXTENSIONS");
                if (carExtensions == null) {
                    carExtensions = new Bundle();
                }
                // The copy gives compatExtras its own bundle, separate from the one stored in
                // extensionExtras.
                Bundle carExtensionsCopy = new Bundle(carExtensions);
                Bundle invisibleActionsBundle = new Bundle();
                if (invisibleActions.size() > 0) {
                    Objects.requireNonNull(invisibleActions.get(0));
                    throw null;
                }
                carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
                carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
                extensionExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                compatExtras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
            } else {
                extensionExtras = null;
            }
            int currentSdk = Build.VERSION.SDK_INT;
            if (currentSdk >= 24) {
                // On API 24 and above, the extras computed above are set on the builder, possibly
                // null, before NotificationApi24.apply runs.
                NotificationApi24.apply(builder.setExtras(extensionExtras));
            }
            if (currentSdk >= 26) {
                // The calls are nested, so each API 26 helper's result feeds the next, starting
                // from the builder.
                NotificationApi26.applyGroupAlertBehavior(NotificationApi26.applyTimeout(
                        NotificationApi26.applyShortcutId(NotificationApi26.applySettingsText(
                                NotificationApi26.applyBadgeIcon(builder)))));
                if (!TextUtils.isEmpty("WelcomeChannelID")) {
                    // On API 26 and above, per-notification sound, defaults, lights and vibration
                    // are cleared, because the channel supplies these.
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (currentSdk >= 28) {
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    Objects.requireNonNull(personIterator.next());
                    throw null;
                }
            }
            if (currentSdk >= 29) {
                NotificationApi29.setContextualActionsAllowed(builder, true);
                NotificationApi29.clearBubbleMetadata(builder);
            }
            // Only below API 24; on 24 and above the extras were already set by the earlier
            // branch.
            if (currentSdk < 24) {
                // Below API 24, the separately built compat extras are attached here instead.
                builder.setExtras(compatExtras);
            }
            Notification welcome = builder.build();
            Bundle builtExtras = welcome.extras;
            // Notifications flagged for the side channel are delivered through it instead of the manager.
            if (builtExtras != null && builtExtras.getBoolean("android.support.useSideChannel")) {
                NotifyTask task = new NotifyTask(sender.context.getPackageName(), welcome);
                synchronized (NotificationSender.LOCK) {
                    if (NotificationSender.sideChannelManager == null) {
                        NotificationSender.sideChannelManager = new SideChannelManager(sender.context.getApplicationContext());
                    }
                    NotificationSender.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                sender.manager.cancel(null, 1);
            } else {
                // The notification is posted with a null tag and id 1, so posting again replaces
                // the same notification.
                sender.manager.notify(null, 1, welcome);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstRun", false);
            // apply writes the flag asynchronously, without blocking onCreate.
            editor.apply();
        }

        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setWebChromeClient(new MainWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://app.example");

        // Separate MainRefreshListener instances serve both the swipe-to-refresh gesture and
        // bottom navigation selection.
        swipeRefreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        bottomNavigation.setOnItemSelectedListener(new MainRefreshListener(this));
    }

    // Lets the exit dialog run the default back handling.
    public static void superBackPressed(MainActivity activity) {
        activity.invokeSuperOnBackPressed();
    }

    public final boolean isNetworkAvailable() {
        // A missing connectivity service or no active network counts as offline, and a network
        // that is present but not yet connected also returns false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && filePathCallback != null) {
            // A cancelled chooser or a missing intent yields an empty array rather than null, so
            // the callback always receives a value.
            Uri[] results = (data == null || resultCode != Activity.RESULT_OK)
                    ? new Uri[] {}
                    : WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            // Clearing the field ensures the WebView callback is invoked only once.
            filePathCallback = null;
        }
    }

    /**
     * Calls the framework's onBackPressed directly, skipping this class's override, so confirming
     * exit does not reopen the dialog.
     */
    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }
}
