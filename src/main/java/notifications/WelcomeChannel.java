package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The welcome channel: create() makes it, get() hands it over, describe() sets its description.
 */
public final class WelcomeChannel {

    private static NotificationChannel channel;

    public static void create() {
        channel = new NotificationChannel("WelcomeChannelID", "Selamat Datang", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel get() {
        return channel;
    }

    public static void describe(NotificationChannel channel) {
        channel.setDescription("Pemberitahuan sambutan saat aplikasi pertama kali dibuka");
    }
}
