package notifications;

public final class ActionExtras {

    public static final ActionExtras INSTANCE = new ActionExtras();
}
