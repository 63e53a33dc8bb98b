/*
 * Shows a digit button made of a FloatingActionButton and a TextView label, inflated into this
 * FrameLayout and bound by ButterKnife. The constructor reads the label from the
 * FloatingButtonDigit styleable given in XML. setTintColors gives the button a background tint
 * that depends on whether it is pressed, and getText returns the current label text.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;

public class FloatingButtonDigit extends FrameLayout {
    private Context context;
    private View rootView;

    // Butterknife's bindings views
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.text)
    TextView text;

    ////////////////
    // Constructor
    ////////////////
    public FloatingButtonDigit(Context context) {
        super(context);
        // No attribute set is available here, so the label keeps whatever the layout defines.
        initialize(context, null);
    }

    public FloatingButtonDigit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public FloatingButtonDigit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.floating_action_digit, this, true);
        this.context = context;

        ButterKnife.bind(this, rootView);
        // setTintColors needs fab to be bound, which is why it runs after ButterKnife.bind.
        setTintColors(fab, context);


        if (attrs != null) {
            // Only values given in attrs or the theme are read; defStyleAttr and defStyleRes are
            // 0, so no default style supplies a missing label.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.FloatingButtonDigit, 0, 0);
            try {
                // Index 0 is the first attribute of the styleable array. A missing attribute
                // yields null, which TextView shows as an empty label.
                text.setText(typedArray.getString(0));
            } finally {
                // Recycling in finally hands the TypedArray back even if setText throws.
                typedArray.recycle();
            }
        }

    }

    //////////////
    // Static
    //////////////

    public static void setTintColors(FloatingActionButton fab, Context context) {
        // ColorStateList uses the first state set that matches the view's state. While pressed,
        // the tint is colorBondiBlue; any unpressed state matches the second set and gets white.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_pressed}
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.colorBondiBlue),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.colorBondiBlue)
        };

        ColorStateList myList = new ColorStateList(states, colors);
        fab.setBackgroundTintList(myList);
    }

    public String getText() {
        return text.getText().toString();
    }
}
