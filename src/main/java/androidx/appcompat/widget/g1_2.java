package androidx.appcompat.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the welcome channel: p() creates it, e() hands it over and q() describes it.
 */
public final class g1_2 {

    private static NotificationChannel channel;

    public static void p() {
        channel = new NotificationChannel("WelcomeChannelID", "Selamat Datang", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel e() {
        return channel;
    }

    public static void q(NotificationChannel channel) {
        channel.setDescription("Pemberitahuan sambutan saat aplikasi pertama kali dibuka");
    }
}
