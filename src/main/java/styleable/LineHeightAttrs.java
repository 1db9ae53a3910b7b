package styleable;

import com.velvetro.R;

/**
 * Attribute sets that LineHeightTextView reads, in the ascending id order obtainStyledAttributes needs.
 */
public final class LineHeightAttrs {

    // 0 the text appearance; 1 android:lineHeight; 2 app:lineHeight.
    public static final int[] VIEW = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    // A text appearance is read with the same indexes; 0 is unused there.
    public static final int[] APPEARANCE = VIEW;
}
