/*
 * Intercepts the text context menu of an edit field. A paste is swallowed and the clipboard's
 * first item goes to the listener as text, while cut and copy run normally and then notify the
 * listener. With no listener set, the field acts as a plain edit text.
 */
package com.lorsano.utils.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit field that tells its listener about cut, copy and paste. A paste is handed to the
 * listener as text, and the listener decides what the field shows.
 */
public class CutCopyPasteEditText extends AppCompatEditText {

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste(String text);
    }

    private OnCutCopyPasteListener listener;

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Both paste variants return before super runs, so the field's text is left alone and the
        // listener must set it.
        if (listener != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            ClipData clip = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            // Null is passed when there is no clip or it has no items; coerceToText turns a URI or
            // intent item into text.
            listener.onPaste(clip == null || clip.getItemCount() == 0
                    ? null : String.valueOf(clip.getItemAt(0).coerceToText(getContext())));
            return true;
        }
        // Super runs first, so the listener is told about cut or copy only after the clipboard and
        // the text have changed.
        boolean handled = super.onTextContextMenuItem(id);
        if (listener != null && id == android.R.id.cut) {
            listener.onCut();
        } else if (listener != null && id == android.R.id.copy) {
            listener.onCopy();
        }
        return handled;
    }
}
