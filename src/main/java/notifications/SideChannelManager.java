/*
 * Runs on the main looper. A message with what 0 and a NotifyTask as obj makes it find every
 * service that answers the side-channel action and start each one with the task's package and
 * notification as extras. Other codes return false, so the Handler falls back to its own handling.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands each NotifyTask sent as message 0 to every service that takes the notification side channel.
 */
public final class SideChannelManager implements Handler.Callback {

    public static final String ACTION = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";

    public final Context context;
    public final Handler handler;

    public SideChannelManager(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        // A msg.obj that is not a NotifyTask throws ClassCastException here.
        NotifyTask task = (NotifyTask) msg.obj;
        // The query runs on every message, so newly installed services are found; an empty result
        // starts nothing and still returns true.
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(ACTION), 0)) {
            // setClassName makes each intent explicit, aimed at that one service.
            context.startService(new Intent(ACTION)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra("package", task.packageName).putExtra("notification", task.notification));
        }
        return true;
    }
}
