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

/** The custom views read their XML attributes (raw indexes included) from the app's styleables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewAttrsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void flowLayoutReadsSpacings() {
        FlowLayout flow = new FlowLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemSpacing, "8px").addAttribute(R.attr.lineSpacing, "3px").build());
        assertEquals(8, flow.getItemSpacing());
        assertEquals(3, flow.getLineSpacing());
    }

    @Test
    public void titleBarReadsTextsColourAndDivider() {
        TitleBarView bar = new TitleBarView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "Orders").addAttribute(R.attr.valueText, "Edit")
                .addAttribute(R.attr.titleColor, "#ff112233").addAttribute(R.attr.dividerVisibility, "gone").build());
        TextView title = bar.findViewById(R.id.mid_text);
        assertEquals("Orders", title.getText().toString());
        assertEquals(0xff112233, title.getCurrentTextColor());
        assertEquals("Edit", bar.getRightText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.line_view).getVisibility());
    }

    @Test
    public void meItemHighlightsRightTextByIndex4() {
        MeItemView item = new MeItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "About").addAttribute(R.attr.rightText, "1.0")
                .addAttribute(R.attr.highlightRightText, "true").build());
        TextView right = item.findViewById(R.id.me_item_right_text);
        assertEquals("About", ((TextView) item.findViewById(R.id.me_item_left_text)).getText().toString());
        assertEquals("1.0", right.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.green), right.getCurrentTextColor());
        assertEquals(View.GONE, item.findViewById(R.id.me_item_left_icon).getVisibility());
    }

    @Test
    public void luckyValueTaskReadsItsTexts() {
        LuckyValueTaskView task = new LuckyValueTaskView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_text, "Invite").addAttribute(R.attr.content_text, "+10")
                .addAttribute(R.attr.button_text, "Go").build());
        assertEquals("Invite", ((TextView) task.findViewById(R.id.task_title)).getText().toString());
        assertEquals("+10", ((TextView) task.findViewById(R.id.task_content)).getText().toString());
        assertEquals("Go", ((TextView) task.findViewById(R.id.task_button)).getText().toString());
    }
}
