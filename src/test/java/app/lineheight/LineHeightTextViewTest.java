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

    private LineHeightTextView view(int attr, String value, String theme) {
        return new LineHeightTextView(app, Robolectric.buildAttributeSet()
                .addAttribute(attr, value).addAttribute(android.R.attr.theme, theme).build());
    }

    @Test
    public void lineHeightComesFromViewThenTextAppearanceUnlessThemeTurnsItOff() {
        assertEquals(40, view(R.attr.lineHeight, "40px", "@null").getLineHeight());
        assertEquals(48, view(R.attr.lineHeight, "?android:attr/listPreferredItemHeightSmall", "@null").getLineHeight());
        assertEquals(32, view(android.R.attr.textAppearance, "@style/TextAppearance.Message", "@null").getLineHeight());
        LineHeightTextView off = view(android.R.attr.textAppearance, "@style/TextAppearance.Message", "@style/LineHeightOff");
        off.setTextAppearance(R.style.TextAppearance_Message);
        assertEquals(off.getPaint().getFontMetricsInt(null), off.getLineHeight());
        LineHeightTextView plain = new LineHeightTextView(app, null);
        plain.setTextAppearance(R.style.TextAppearance_Message);
        assertEquals(32, plain.getLineHeight());
    }
}
