/*
 * A FrameLayout that inflates a ten-digit keypad plus a delete button and exposes taps as a stream
 * of strings. Every constructor runs initView, which inflates the layout into this view, binds the
 * button fields with ButterKnife, then subscribes click listeners. Each listener pushes its
 * button's text, or the KEYBOARD_DEL string for delete, into one shared PublishSubject. Callers
 * subscribe through observeDigits, and taps made before anyone subscribes are lost.
 */
package com.quavinia.idpass.ui.components.keyboard;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.FloatingButtonDigit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class CryptoKeyboard extends FrameLayout {

    private Context context;

    private View rootView;

    @BindView(R.id.container_button_1)
    FloatingButtonDigit container_button_1;

    @BindView(R.id.container_button_2)
    FloatingButtonDigit container_button_2;

    @BindView(R.id.container_button_3)
    FloatingButtonDigit container_button_3;

    @BindView(R.id.container_button_4)
    FloatingButtonDigit container_button_4;

    @BindView(R.id.container_button_5)
    FloatingButtonDigit container_button_5;

    @BindView(R.id.container_button_6)
    FloatingButtonDigit container_button_6;

    @BindView(R.id.container_button_7)
    FloatingButtonDigit container_button_7;

    @BindView(R.id.container_button_8)
    FloatingButtonDigit container_button_8;

    @BindView(R.id.container_button_9)
    FloatingButtonDigit container_button_9;

    @BindView(R.id.container_button_0)
    FloatingButtonDigit container_button_0;

    @BindView(R.id.fab_delete)
    FloatingActionButton fab_delete;

    /**
     * Shared sink for all eleven listeners; a PublishSubject replays nothing, so only subscribers
     * present at tap time receive a value.
     */
    Subject<String> digitSubject = PublishSubject.create();

    public CryptoKeyboard(Context context) {
        super(context);
        initView(context);
    }

    public CryptoKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CryptoKeyboard(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, this FrameLayout becomes the parent, so the returned rootView is
        // this view itself.
        rootView = inflater.inflate(R.layout.keyboard_crypto, this, true);

        this.context = context;

        // Binding must precede setupClickListeners, which dereferences the bound buttons; in the
        // reverse order those fields are still null.
        ButterKnife.bind(this, rootView);

        setupClickListeners();
        
        // Tints the delete button through FloatingButtonDigit's static helper, using the view's
        // own context.
        FloatingButtonDigit.setTintColors(fab_delete, getContext());
    }

    private void setupClickListeners() {
        // Each digit emits the text of its FloatingButtonDigit rather than a fixed constant, so
        // the layout decides what a key sends; clicks are read from the inner fab view.
        RxView.clicks(container_button_0.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_0.getText());
        });
        RxView.clicks(container_button_1.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_1.getText());
        });
        RxView.clicks(container_button_2.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_2.getText());
        });
        RxView.clicks(container_button_3.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_3.getText());
        });
        RxView.clicks(container_button_4.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_4.getText());
        });
        RxView.clicks(container_button_5.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_5.getText());
        });
        RxView.clicks(container_button_6.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_6.getText());
        });
        RxView.clicks(container_button_7.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_7.getText());
        });
        RxView.clicks(container_button_8.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_8.getText());
        });
        RxView.clicks(container_button_9.fab).subscribe(aLong -> {
            digitSubject.onNext(container_button_9.getText());
        });
        RxView.clicks(fab_delete).subscribe(aLong -> {
            // Delete is signalled in-band as a string resource value, so consumers must compare
            // against that resource to tell it from a digit.
            digitSubject.onNext(context.getString(R.string.KEYBOARD_DEL));
        });

    }

    public Observable<String> observeDigits() {
        // observeOn moves delivery to the main thread, while subscribeOn(io) only affects the
        // subscribe call, since the subject emits on whichever thread calls onNext.
        return digitSubject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
