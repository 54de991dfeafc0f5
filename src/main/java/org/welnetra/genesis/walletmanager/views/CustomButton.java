/*
 * Button whose look comes from a style resource applied through a themed context wrapper; chained
 * constructors fill in text and a click listener. Every constructor ends up in the (context,
 * style) one, so each button gets the same layout parameters.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import org.welnetra.genesis.R;

public class CustomButton extends AppCompatButton {


    public CustomButton(Context context) {
        this(context, R.style.AppTheme_SimpleButton);
    }

    public CustomButton(Context context, int style) {
        // The style serves as the wrapper's theme and is also passed as the third super argument;
        // with null attrs, these are the only styling sources.
        super(new ContextThemeWrapper(context, style), null, style);
        // Weight 1 lets sibling buttons in a horizontal LinearLayout split the spare width.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

    }

    public CustomButton(Context context, String text) {
         this(context);
        this.setText(text);

    }

    public CustomButton(Context context, int style, String text) {
        this(context, style);
        this.setText(text);
    }

    public CustomButton(Context context, int style, String text, OnClickListener onClickListener) {
        this(context, style,text);
        this.setOnClickListener(onClickListener);
    }


    public CustomButton(Context context, int style, int textId) {
        this(context, style);
        this.setText(textId);
    }

    public CustomButton(Context context, int style, int textId, OnClickListener onClickListener) {
        this(context, style,textId);
        this.setOnClickListener(onClickListener);
    }
}
