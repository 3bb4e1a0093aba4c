/*
 * Renders HTML lists during Html parsing: each opening li adds a newline, a tab and a bullet, and
 * each closing ul ends the list with a newline.
 */
package app.main;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public final class ListTagHandler implements Html.TagHandler {

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") && !opening)
            output.append("\n");
        if (tag.equals("li") && opening)
            output.append("\n\t• ");
    }
}
