package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import org.welnetra.genesis.R;

public class UnicodeIconButton extends UnicodeView {


    /**
     * Default constructor
     */

    public UnicodeIconButton(Context context, int code, int color, @Nullable View.OnClickListener listener) {

        // A background of 0 means no background.
        this(context, code, color, 0, listener);
    }

    /**
     * Alternate constructor
     *
     * @param code The unicode number corresponding to the icon
     * @param color The text color (R.color.xxx)
     * @param bgRessource The background ressources (R.drawble.xxx)
     * @param listener The click listener
     */

    public UnicodeIconButton(Context context, int code, int color, int bgRessource, @Nullable View.OnClickListener listener) {

        // code is a string resource id holding the icon; color is a color resource id, or 0 to
        // keep the style's color.
        super(context, code, color);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.unicode_sm));
        // 0 keeps the style's background.
        if (bgRessource != 0) {
            this.setBackground(context.getResources().getDrawable(bgRessource));
        }
        if (listener != null) {
            this.setOnClickListener(listener);
        }
    }
}
