/*
 * A TextInputLayout subclass whose setters forward to an inner editText and inputLayout filled by
 * @BindView. Both fields must be bound before setError or setText is called, or those calls throw
 * NullPointerException.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;

import butterknife.BindView;

import com.quavinia.idpass.R;

public class TextInputWithDrawable extends TextInputLayout {

    @BindView(R.id.editText)
    TextInputEditText editText;
    @BindView(R.id.inputLayout)
    TextInputLayout inputLayout;
    private DrawableClickListener drawableClickListener;

    /**
     * Overloads TextInputLayout's setError(CharSequence) rather than overriding it. A String
     * argument selects this version and puts the message on inputLayout, not on this layout.
     */
    public void setError(String error) {
        inputLayout.setError(error);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected TextInputWithDrawable(Context context) {
        super(context);
    }
}
