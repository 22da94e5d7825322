/*
 * Html.TagHandler that turns size tags carrying a value attribute into an AbsoluteSizeSpan of that
 * many sp, converted to pixels. An opening tag pushes the current output length and the parsed
 * size onto two parallel stacks. The closing tag pops both and spans from the recorded start to
 * the current end, so nested tags pair innermost first. Attribute values are read by reflection,
 * because handleTag receives no attributes.
 */
package com.talsavan.daily.baitao.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import java.lang.reflect.Field;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class SizeTagHandler implements Html.TagHandler {

    /**
     * sizes and startIndices are pushed and popped together, so they stay at the same depth. Both
     * are created on the first opening tag.
     */
    private Stack<Integer> sizes;

    private Stack<Integer> startIndices;

    private Integer getAttributeValue(final XMLReader xmlReader, String attribute) {
        Integer size = null;
        try {
            // Walks theNewElement, then its theAtts, then that object's data array and length.
            // These are private fields of the parser object, so any other reader makes this throw
            // and fall back to the default.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // this is the check for which attribute we are dealing
                // with.
                if (attribute.equals(data[i * 5 + 1])) {
                    size = Integer.parseInt(data[i * 5 + 4]);
                    break;
                }
            }
        } catch (Exception e) {
            // Reflection and number-format failures are swallowed, leaving size null.
            e.printStackTrace();
        }
        // A missing or unreadable value falls back to 12.
        return size == null ? 12 : size;
    }

    private void applySpan(Editable text, XMLReader xmlReader) {
        Integer size = this.sizes.pop();
        int start = this.startIndices.pop();
        // The span ends at the current output length, right after the tag's content. For example,
        // value 16 at a scaled density of 2.0 gives a 32px span.
        int end = text.length();
        text.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(size)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output,
                          final XMLReader xmlReader) {
        // The comparison ignores case, and tags other than size are left untouched.
        if (tag.equalsIgnoreCase("size")) {
            if (opening) {
                startSize(output, xmlReader);
            } else {
                applySpan(output, xmlReader);
            }
        }
    }

    private void startSize(Editable text, XMLReader xmlReader) {
        if (this.startIndices == null) {
            this.startIndices = new Stack<Integer>();
        }
        this.startIndices.push(text.length());
        if (this.sizes == null) {
            this.sizes = new Stack<Integer>();
        }
        this.sizes.push(this.getAttributeValue(xmlReader, "value"));
    }
}
