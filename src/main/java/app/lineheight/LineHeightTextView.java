/*
 * A text view that sets its line height from styled attributes when the theme attribute
 * textAppearanceLineHeightEnabled is true or absent. The constructor reads the view's own
 * attributes first and falls back to its text appearance style, and setTextAppearance repeats the
 * lookup for each new appearance. Both paths go through resolveDimension, which accepts a plain
 * dimension or a theme attribute reference and returns -1 when nothing resolves.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvetro.R;

import styleable.LineHeightAttrs;
import theming.ThemeAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The theme-wrapped context becomes the view's context, so getContext below reads the
        // wrapped theme rather than the caller's.
        super(ThemeAttributes.wrapContext(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context newContext = getContext();
        if (ThemeAttributes.resolveBoolean(newContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = newContext.getTheme();
            TypedArray a = theme.obtainStyledAttributes(
                    attrs, LineHeightAttrs.VIEW, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 are tried in that order; -1 means neither held a usable dimension.
            int lineHeight = resolveDimension(newContext, a, 1, 2);
            a.recycle();
            // Without a line height on the view itself, take the one from its text appearance.
            if (lineHeight == -1) {
                a = theme.obtainStyledAttributes(
                        attrs, LineHeightAttrs.VIEW, android.R.attr.textViewStyle, 0);
                // Index 0 of the same attribute set is read as the text appearance resource id,
                // with -1 when none is set.
                int textAppearanceId = a.getResourceId(0, -1);
                a.recycle();
                if (textAppearanceId != -1) {
                    applyLineHeight(textAppearanceId, theme);
                }
            }
        }
    }

    // Returns the first of the given attributes that resolves to a dimension, or -1.
    public static int resolveDimension(Context context, TypedArray a, int... attrs) {
        int dimensionPixelSize = -1;
        // The loop stops at the first value of zero or more. For attrs (1, 2) with index 1 unset
        // and index 2 at 24px, index 1 gives -1 and the result is 24.
        for (int i = 0; i < attrs.length && dimensionPixelSize < 0; i++) {
            int attr = attrs[i];
            TypedValue tv = new TypedValue();
            // A theme attribute reference is resolved against the context's theme; if that yields
            // no dimension the result stays -1 and the next index is tried.
            if (a.getValue(attr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolvedA = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
                dimensionPixelSize = resolvedA.getDimensionPixelSize(0, -1);
                resolvedA.recycle();
            } else {
                dimensionPixelSize = a.getDimensionPixelSize(attr, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public final void applyLineHeight(int id, Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(id, LineHeightAttrs.APPEARANCE);
        int lineHeight = resolveDimension(getContext(), a, 1, 2);
        a.recycle();
        // A resolved 0 is still applied; -1 leaves the view's current line height unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
