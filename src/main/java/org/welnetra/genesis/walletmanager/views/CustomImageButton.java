/*
 * Image button styled through a themed context wrapper, with constructors that add a tinted
 * drawable and a click listener. The drawable goes through Utils.setDrawableColor with the colour
 * id, and the result is set as the background, not as the image source.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class CustomImageButton extends AppCompatImageButton {


    public CustomImageButton(Context context) {
        this(context, R.style.AppTheme_SimpleButton);
    }

    public CustomImageButton(Context context, int style) {
        super(new ContextThemeWrapper(context, style), null, style);
        // Weight 1 lets this button share spare row width with weighted siblings.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public CustomImageButton(Context context, int drawableId, int colorId) {
        this(context);
        // The drawable is loaded with the caller's context, not the themed wrapper.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        drawable = Utils.setDrawableColor(drawable, colorId);
        this.setBackground(drawable);
    }

    public CustomImageButton(Context context, int drawableId, int colorId, OnClickListener onClickListener) {
        this(context, drawableId, colorId);
        this.setOnClickListener(onClickListener);

    }

}
