/*
 * Builds MeItemView from a hand-made attribute set and checks the texts, the right text's colour
 * and the left icon's visibility that it derives from them.
 */
package com.talsavan.daily.baitao.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.talsavan.daily.baitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MeItemView reads its XML attributes by raw styleable index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewAttrsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void meItemHighlightsRightTextByIndex4() {
        // Only the left text, the right text and the highlight flag are given; no left-icon
        // attribute is set.
        MeItemView item = new MeItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "About").addAttribute(R.attr.rightText, "1.0")
                .addAttribute(R.attr.highlightRightText, "true").build());
        TextView right = item.findViewById(R.id.me_item_right_text);
        assertEquals("About", ((TextView) item.findViewById(R.id.me_item_left_text)).getText().toString());
        assertEquals("1.0", right.getText().toString());
        // With highlightRightText true, the right text is expected in the app's green colour.
        assertEquals(ContextCompat.getColor(context, R.color.green), right.getCurrentTextColor());
        // No icon was supplied, so the left icon view is expected to be gone.
        assertEquals(View.GONE, item.findViewById(R.id.me_item_left_icon).getVisibility());
    }
}
