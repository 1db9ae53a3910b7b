package androidx.activity;

import java.util.Objects;

public final class f_2 {

    // Fails on a null element before its caller casts it.
    public static void i(Object element) {
        Objects.requireNonNull(element);
    }

    // Nothing to do here: NotificationApi26.newBuilder makes the API 26 builder itself.
    public static void k() {
    }
}
