/*
 * Builds the welcome notification channel at default importance. create() neither sets the
 * description nor registers the channel, so a caller calls describe() and passes the channel to
 * NotificationManager itself.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The welcome channel: create() makes it, describe() sets its description.
 */
public final class WelcomeChannel {

    public static NotificationChannel create() {
        return new NotificationChannel("WelcomeChannelID", "Selamat Datang", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void describe(NotificationChannel channel) {
        channel.setDescription("Pemberitahuan sambutan saat aplikasi pertama kali dibuka");
    }
}
