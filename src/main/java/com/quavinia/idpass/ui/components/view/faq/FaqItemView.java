/*
 * Renders one FAQ row. It inflates its layout, binds the label and divider, gets its content
 * handler from the application's dependency component, and reads the row label and divider flag
 * from XML. A click shows the activity's loading state and waits for the content model on the main
 * thread. It then maps this view's id to a ContactFaqEnum entry and, unless that entry is DEFAULT,
 * tracks the screen and opens a dialog. The dialog holds the localized header and the content text
 * found under that entry's key. The click path casts the context to BaseActivity, so the view must
 * live in one.
 */
package com.quavinia.idpass.ui.components.view.faq;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.utils.ContactFaqEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FaqItemView extends LinearLayout {

    @BindView(R.id.faq_item_text)
    protected TextView faqItemText;

    @BindView(R.id.divider)
    protected View divider;

    /**
     * Assigned during init by the application component's inject call; the click handler relies on
     * it being set.
     */
    public GetContentModelHandler contentModelHandler;

    private String tag = FaqItemView.class.getName();


    public FaqItemView(Context context) {
        super(context);
        init(null);
    }

    public FaqItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FaqItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: the layout must be inflated before binding or the required views are not
     * found, and binding must come before applyAttributes, which writes into faqItemText and
     * divider.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.faq_item_view, this);
        ButterKnife.bind(this);
        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
        applyAttributes(attrs);
    }


    protected void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Styleable index 0 holds the row label and index 1 the divider flag; a missing flag
            // defaults to true, so the divider stays visible unless the XML turns it off.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.FaqItemView, 0, 0);
            faqItemText.setText(a.getString(0));

            if (!a.getBoolean(1, true)) {
                divider.setVisibility(View.GONE);
            }

            a.recycle();
        }
    }

    @OnClick(R.id.faq_item_container)
    public void onContainerClick() {
        ((BaseActivity) getContext()).showLoading();

        contentModelHandler.getContent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetContentModel currentState) -> {
                    // The view's own id selects the FAQ entry; when the lookup yields DEFAULT no
                    // tracking or dialog happens, but the loading state is still cleared below.
                    ContactFaqEnum contactFaqEnum = ContactFaqEnum.getContactFaqEnumById(FaqItemView.this.getId());
                    if (!contactFaqEnum.equals(ContactFaqEnum.DEFAULT)) {
                        trackContactScreen(contactFaqEnum);

                        // The content map is keyed by the value of the entry's content enum, and
                        // the stored item is cast to String.
                        String getContentDataItem = (String) currentState.getContent().get(contactFaqEnum.getGetContentEnum().getValue());
                        String getContentHeaderItem = getContext().getString(contactFaqEnum.getFaqNameId());
                        MainDialogFragment.DialogType currentDialogType = contactFaqEnum.getModalType();
                        DialogLauncher.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(), currentDialogType, getContentHeaderItem, getContentDataItem);
                    }


                    ((BaseActivity) getContext()).hideLoading();
                }, (throwable) -> {
                    ((BaseActivity) getContext()).hideLoading();
                    // The loading state is cleared before logging so a failed fetch does not leave
                    // the screen blocked.
                    Log.e(tag, "onContainerClick", throwable);
                });
    }

    /**
     * Unlike the click handler's casts, tracking checks the context type and is skipped silently
     * when it is not a BaseActivity.
     */
    private void trackContactScreen(ContactFaqEnum contactFaqEnum) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).trackScreen(contactFaqEnum.getTrackingScreen());
        }
    }
}
