/*
 * Presents a text field with a fixed prefix and a floating label. Collapsed, it shows only the
 * label; expanded, it moves the label up, shrinks it, reveals the input row and opens the
 * keyboard. Touching the container or the label expands it. Losing focus collapses it only when
 * the text is empty; otherwise it just drops the focused styling. The expanded flag keeps expand
 * and collapse from repeating, the underline's color and height mark focus, and setError recolors
 * the underline for errors.
 */
package com.quavinia.idpass.ui.components.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.google.common.base.Strings;
import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.PhoneValidator;

public class EditTextWithPrefix extends LinearLayout {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.float_title)
    TextView title;
    @BindView(R.id.edit_field)
    LinearLayout editField;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.prefix)
    TextView prefix;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.underline)
    View underline;

    /**
     * Durations in milliseconds: the keyboard delay after expanding, and the label animations.
     */
    private final long popupDelay = 400;
    private final long resetDuration = 325;
    private final long sizeDuration = 300;
    private final long floatDuration = 400;

    /**
     * Passed to TextView.setTextSize, so these are scaled pixels: 18 while resting, 11 while
     * floating.
     */
    private final float largeTextSize = 18;
    private final float smallTextSize = 11;

    /**
     * True between expand and collapse; it starts false, so the first qualifying touch expands.
     */
    private boolean expanded;
    private int normalColor;
    private int focusedColor;

    public EditTextWithPrefix(Context context) {
        super(context);
        // Without attributes, normalColor and focusedColor stay 0, and the prefix and title keep
        // their layout values.
        initDefault(context);
    }

    public EditTextWithPrefix(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditTextWithPrefix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.edit_text_with_prefix, this);
        ButterKnife.bind(this);

        if (attrs != null)
            this.applyAttributes(context, attrs);
    }

    private void initDefault(Context context) {
        this.initView(context, null);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Styleable indexes read below: 0 prefix text, 1 normal color, 2 label text, 3 focused
        // color; both colors fall back to colorCoolGrey when absent.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.EditTextWithPrefix, 0, 0);

        final String prefixString = attributes.getString(0);
        this.prefix.setText(prefixString);

        // The normal color is applied at once to the prefix, underline and label; the focused
        // color is only stored for activateFocus.
        this.normalColor = attributes.getColor(1, this.getResources().getColor(R.color.colorCoolGrey));
        this.prefix.setTextColor(this.normalColor);
        this.underline.setBackgroundColor(this.normalColor);
        this.title.setTextColor(this.normalColor);

        final String titleString = attributes.getString(2);
        this.title.setText(titleString);

        this.focusedColor = attributes.getColor(3, this.getResources().getColor(R.color.colorCoolGrey));
        attributes.recycle();
    }

    @OnFocusChange(R.id.edit_text)
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // An empty field folds back to its label
            if (PhoneValidator.isEmpty(editText.getText().toString())) {
                collapse();
            }
            else {
                deactivateFocus();
            }
        }
        else {
            activateFocus();
        }
    }

    @OnTouch({R.id.container, R.id.float_title})
    public boolean onTouch(View view) {
        // Returning false leaves the touch unconsumed, so the label's click handler, hideError,
        // still runs.
        expand();
        return false;
    }

    @OnTouch({R.id.prefix, R.id.error, R.id.underline, R.id.container_relative_layout})
    public boolean onPrefixTouch(View view) {
        // Returning true consumes touches on these views, so their own touch handling, including
        // clicks, does not run.
        return true;
    }

    /**
     * Hides the input row at once, whereas expand reveals it only after the keyboard delay; the
     * underline ends up 1 pixel high with fresh MATCH_PARENT params.
     */
    private void collapse() {
        if (expanded) {
            expanded = false;
            deactivateFocus();
            editField.setVisibility(GONE);
            animateLabelDown();
            this.underline.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * activateFocus sets the underline to 5 pixels, then the new params set it to 3; it goes back
     * to 5 when onFocusChange later reports focus on the edit text after the 400 ms delay.
     */
    private void expand() {
        if (!expanded) {
            expanded = true;
            activateFocus();
            animateLabelUp();
            showKeyboardDelayed();
            this.underline.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
        }
    }

    private void showKeyboardDelayed() {
        // The Handler is bound to the current thread's looper, so this runs on the UI thread about
        // 400 ms later, after the label has started floating; the input row becomes visible only
        // then.
        new Handler().postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            editField.setVisibility(VISIBLE);
        }, popupDelay);
    }

    private void activateFocus() {
        setUnderlineColor(focusedColor);
        ViewGroup.LayoutParams params = underline.getLayoutParams();
        // Heights here are in pixels: 5 marks focus and 1 the resting state.
        params.height = 5;
        underline.setLayoutParams(params);
    }

    private void deactivateFocus() {
        setUnderlineColor(normalColor);
        ViewGroup.LayoutParams params = underline.getLayoutParams();
        params.height = 1;
        underline.setLayoutParams(params);
    }

    private void setUnderlineColor(int color) {
        underline.setBackgroundColor(color);
        // Recolors the label as well, unlike setError, which changes only the underline.
        title.setTextColor(color);
    }

    private void animateLabelUp() {
        animateTitleSize(largeTextSize, smallTextSize, sizeDuration);
        // Integer arithmetic: a 50 pixel label gives -100 / 3 = -33, moving it up about two thirds
        // of its height; setError("") then clears any shown error.
        animateTitleTranslation(-this.title.getHeight() * 2 / 3, new LinearInterpolator(), floatDuration);
        this.setError("");
    }

    private void animateLabelDown() {
        animateTitleSize(smallTextSize, largeTextSize, floatDuration);
        // Translating to 0 returns the label to its laid-out position.
        animateTitleTranslation(0, new android.support.v4.view.animation.FastOutSlowInInterpolator(), resetDuration);
    }

    private void animateTitleTranslation(float y, Interpolator interpolator, long duration) {
        ViewCompat.animate(title).setDuration(duration).setInterpolator(interpolator).translationY(y).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
            }
        }).start();
    }

    private void animateTitleSize(float from, float to, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float size = (float) animation.getAnimatedValue();
            title.setTextSize(size);
        });
        animator.start();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The listener goes on the EditText itself and replaces any touch listener it had.
     */
    public void setOnRightDrawableTouchListener(OnTouchListener onTouchListener) {
        this.editText.setOnTouchListener(onTouchListener);
    }

    public String getFullText() {
        // Plain concatenation with no separator; for example, prefix "AB" and input "123" give
        // "AB123".
        return prefix.getText().toString() + editText.getText().toString();
    }

    public EditText getEditText() {
        return this.editText;
    }

    public Editable getText() {
        return this.editText.getText();
    }

    public void setError(String errorText) {
        // Null and "" both count as no error.
        if (Strings.isNullOrEmpty(errorText)) {
            this.error.setVisibility(INVISIBLE);
            this.error.setText("");
            this.underline.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        }
        else {
            this.error.setVisibility(VISIBLE);
            this.error.setText(errorText);
            this.underline.setBackgroundColor(getResources().getColor(R.color.colorCoralPink));
        }
    }

    public TextView getError() {
        return this.error;
    }

    @OnClick({R.id.float_title, R.id.edit_field, R.id.edit_text})
    public void hideError() {
        // Only hides the message; its text and the underline color set by setError remain.
        this.error.setVisibility(INVISIBLE);
    }
}
