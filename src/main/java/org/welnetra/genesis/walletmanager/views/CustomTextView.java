/*
 * Text view styled by a style resource through a themed context wrapper; constructors without a
 * style fall back to AppTheme_H3, and the text constructors set the text after styling.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatTextView;

import org.welnetra.genesis.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, R.style.AppTheme_H3);
    }

    public CustomTextView(Context context, int style) {
        // With null attrs, the style is the only styling source.
        super(new ContextThemeWrapper(context, style), null, style);
    }

    public CustomTextView(Context context, int style, String text) {
        this(context, style);
        this.setText(text);
    }


    public CustomTextView(Context context, String text) {
        this(context, R.style.AppTheme_H3, text);
    }
}
