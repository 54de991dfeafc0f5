package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import org.welnetra.genesis.R;

public class UnicodeView extends AppCompatTextView {


    public UnicodeView(Context context) {

        // Uses the default unicode style.
        this(context, R.style.AppTheme_UniCodeStyle);
    }

    /**
     * Alternate constructor
     *
     * @param context The current context
     * @param code The unicode string
     */

    public UnicodeView(Context context, String code) {

        // code is the icon text itself, not a resource id.
        this(context, R.style.AppTheme_UniCodeStyle, code);
    }

    /**
     * Alternate constructor
     *
     * @param context The current context
     * @param code The unicode number corresponding to the icon
     * @param color The text color (R.color.xxx)
     */

    public UnicodeView(Context context, int code, int color) {

        // Here code is a string resource id, given to setText(int).
        this(context, R.style.AppTheme_UniCodeStyle);
        this.setText(code);
        // 0 keeps the text color from the style.
        if (color != 0) {
            this.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * Alternate constructor
     *
     * @param context The current context
     * @param styleRessource The style to apply
     */

    public UnicodeView(Context context, int styleRessource) {
        // The style is also wrapped into the context, so the view is created with its theme
        // values.
        super(new ContextThemeWrapper(context, styleRessource), null, styleRessource);
        // Layout params assume a LinearLayout parent, with weight 1 so views share the row's
        // width.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Alternate constructor
     *
     * @param context The current context
     * @param styleRessource The style to apply
     * @param code The unicode string
     */

    public UnicodeView(Context context, int styleRessource, String code) {

        this(context, styleRessource);
        this.setText(code);
    }


}
