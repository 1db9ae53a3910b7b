/*
 * Holds a context and the NotificationManager fetched from it once, in the constructor; LOCK and
 * sideChannelManager are static, so every instance shares them.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationSender {

    public static final Object LOCK = new Object();
    public static SideChannelManager sideChannelManager;

    public final Context context;
    public final NotificationManager manager;

    public NotificationSender(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
