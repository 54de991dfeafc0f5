/*
 * Text button whose label is a string resource shown in the UniCodeButton style at the unicode_xs
 * size. addText puts a label after that string, separated by a space, and the padding helpers
 * switch between spacing_sm on all sides and none.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import org.welnetra.genesis.R;

public class UnicodeButton extends UnicodeView {

    /**
     * Kept so addText can rebuild the label from the original string; calling addText twice
     * replaces the label instead of adding to it.
     */
    protected String unicode;

    /**
     * Default constructor
     */

    public UnicodeButton(Context context, int code, @Nullable View.OnClickListener listener) {

        super(context, R.style.AppTheme_UniCodeButtonStyle, context.getResources().getString(code));
        this.unicode = context.getResources().getString(code);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.unicode_xs));
        if (listener != null) {
            this.setOnClickListener(listener);
        }
    }

    public void addPadding() {
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.spacing_sm);
        this.setPadding(spacing, spacing, spacing, spacing);
    }

    public void paddingNone() {
        this.setPadding(0,0,0,0);
    }

    public void addText(String text) {
        this.setText(String.format("%s %s", unicode, text));
    }

    public void addText(int text) {
        this.addText(this.getResources().getString(text));
    }
}
