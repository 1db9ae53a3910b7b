/*
 * Static helpers that each read one attribute through obtainStyledAttributes and recycle the
 * TypedArray before returning.
 */
package theming;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

/**
 * Theme look-ups for views.
 */
public final class ThemeAttributes {

    // The boolean the theme gives the attribute, or the default where it gives none.
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        // Reads the theme alone, with no view attribute set, so only theme values and their styles
        // count.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {attr});
        boolean value = a.getBoolean(0, defaultValue);
        // The value is already copied into a local, so recycling first is safe; the array must not
        // be used after this.
        a.recycle();
        return value;
    }

    // The context in the theme that the view's android:theme names, else the context itself.
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.theme}, defStyleAttr, defStyleRes);
        // 0 means android:theme is absent or is not a resource reference, for example @null.
        int themeId = a.getResourceId(0, 0);
        a.recycle();
        // Example: a theme id gives a wrapper that layers that style over the context's own theme;
        // 0 gives the same context back.
        return themeId == 0 ? context : new ContextThemeWrapper(context, themeId);
    }
}
