/*
 * Robolectric test of where LineHeightTextView gets its line height. The view's own value, in
 * pixels or as a theme reference, comes first; otherwise the text appearance's value applies. The
 * LineHeightOff theme leaves the font's natural height.
 */
package app.lineheight;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every view gets the same text appearance; only app:lineHeight and android:theme vary.
     */
    private LineHeightTextView view(String lineHeight, String theme) {
        return new LineHeightTextView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.lineHeight, lineHeight)
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Message")
                .addAttribute(android.R.attr.theme, theme).build());
    }

    @Test
    public void lineHeightComesFromViewThenTextAppearanceUnlessThemeTurnsItOff() {
        assertEquals(40, view("40px", "@null").getLineHeight());
        // The theme attribute resolves to 48 px here, which shows that references are followed.
        assertEquals(48, view("?android:attr/listPreferredItemHeightSmall", "@null").getLineHeight());
        // @null gives no view value, so TextAppearance.Message supplies 32.
        assertEquals(32, view("@null", "@null").getLineHeight());
        LineHeightTextView off = view("@null", "@style/LineHeightOff");
        off.setTextAppearance(R.style.TextAppearance_Message);
        // getFontMetricsInt(null) returns the font's recommended line spacing, the height when no
        // override applies.
        assertEquals(off.getPaint().getFontMetricsInt(null), off.getLineHeight());
        // With no attribute set at all, an appearance set after construction still gives 32.
        LineHeightTextView plain = new LineHeightTextView(app, null);
        plain.setTextAppearance(R.style.TextAppearance_Message);
        assertEquals(32, plain.getLineHeight());
    }
}
