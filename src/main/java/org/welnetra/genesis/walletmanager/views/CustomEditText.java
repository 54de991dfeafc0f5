/*
 * Material text input layout that creates and holds its own inner edit field, and exposes text,
 * input type, colour and watchers through it. Every constructor chains from the bare one, which
 * attaches the field, so hint and input type are always applied to a field that is already
 * attached.
 */
package org.welnetra.genesis.walletmanager.views;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CustomEditText extends TextInputLayout {
    /**
     * The single child; all text accessors read or write it.
     */
    private TextInputEditText editText;

    public CustomEditText(Context context) {
        super(context);
        editText = new TextInputEditText(context);

        editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));


        this.addView(editText);
    }

    public CustomEditText(Context context, String hint) {
        this(context);
        this.setHint(hint);
    }

    public CustomEditText(Context context, String hint, int inputType) {
        this(context, hint);
        // The input type is set after the hint, and on the field rather than the layout.
        editText.setInputType(inputType);
    }

    public CustomEditText(Context context, int hint) {
        // Resource ids are resolved to strings before delegating.
        this(context, context.getResources().getString(hint));
    }

    public CustomEditText(Context context, int hint, int inputType) {
        this(context, context.getResources().getString(hint), inputType);
    }

    /**
     * Returns a String, unlike EditText.getText, which returns editable text.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(int rid) {
        editText.setText(rid);
    }

    @Override
    public TextInputEditText getEditText() {
        return editText;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }
}
