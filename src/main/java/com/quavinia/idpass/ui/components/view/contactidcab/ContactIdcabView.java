/*
 * Support-contact button for an order that opens a dialog offering two web pages, each loaded in a
 * web view with order and user details appended to its URL. Construction inflates the layout,
 * binds the click, injects both handlers and starts loading the profile, whose name and email are
 * cached for URL building. A click records an analytics event chosen by the order's status plus a
 * screen view, then fetches the content map and shows the dialog. Subscriptions share one
 * CompositeDisposable cleared on detach, and setIdcabOrder must be called before any click.
 */
package com.quavinia.idpass.ui.components.view.contactidcab;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.ws.model.IdcabOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ContactIdcabView extends LinearLayout {

    protected ProfileModelHandler profileModelHandler;

    protected GetContentModelHandler contentModelHandler;

    /**
     * Filled asynchronously by getInfoProfile; while null, URLs carry an empty lastname and email.
     */
    private String fullName;
    private String email;

    private IdcabOrder idcabOrder;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from the composite so onAttachedToWindow can tell whether the profile request was
     * cut off.
     */
    private Disposable profileDisposable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reload only when the profile never arrived and its subscription was disposed, as happens
        // when a detach clears the composite before a result.
        if (fullName == null && profileDisposable != null && profileDisposable.isDisposed()) {
            getInfoProfile();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes current subscriptions but leaves the composite usable, so adds after a
        // reattach still work.
        disposables.clear();
        super.onDetachedFromWindow();
    }


    public ContactIdcabView(Context context) {
        super(context);
        init();
    }

    public ContactIdcabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactIdcabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.contact_support, this);
        ButterKnife.bind(this);
        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
        // Runs during construction, so the profile request starts before the view is attached.
        getInfoProfile();
    }

    public void setIdcabOrder(IdcabOrder idcabOrder) {
        this.idcabOrder = idcabOrder;
    }

    private String buildMailUrl(final String url) {
        // Requires idcabOrder to be set; null values become empty strings, e.g. idTrip 42 and
        // order R1 with no profile yet append ?idtrip=42&lastname=&email=&order=R1.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("idtrip", idcabOrder.getIdTrip() != null ? idcabOrder.getIdTrip().toString() : "")
                .appendQueryParameter("lastname", fullName != null ? fullName : "")
                .appendQueryParameter("email", email != null ? email : "")
                .appendQueryParameter("order", idcabOrder.getRefOrder() != null ? idcabOrder.getRefOrder() : "")
                .build().toString();
    }

    private void getInfoProfile() {
        profileDisposable = profileModelHandler.getProfile().subscribe(profileModel -> {
            // First and last name joined by one space, e.g. Ann and Lee give "Ann Lee".
            fullName = profileModel.getFirstName() + " " + profileModel.getLastName();
            email = profileModel.getMail();
        }, throwable -> Log.w(ContactIdcabView.class.getSimpleName(), throwable));
        disposables.add(profileDisposable);
    }

    public void showContactDialog() {
        // The content request joins the composite, so a detach cancels a dialog still waiting on
        // content.
        disposables.add(contentModelHandler.getContent().observeOn(AndroidSchedulers.mainThread())
                .subscribe(contentModel -> DialogUtils.show(getContext(), DialogType.CONTACT_IDCAB.getDialogInformations(getContext()), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        // Positive opens a web view titled do_reclamation at the URL stored under
                        // idcabUrlFaireReclamation, extended by buildMailUrl.
                        String urlReclamation = contentModel.getContent().get("idcabUrlFaireReclamation");
                        DialogLauncher.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(),
                                MainDialogFragment.DialogType.WEB_VIEW, getContext().getString(R.string.do_reclamation), buildMailUrl(urlReclamation));
                    }

                    @Override
                    public void onNeutral() {
                        String urlInfo = contentModel.getContent().get("idcabUrlBesoinInformation");
                        DialogLauncher.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(),
                                MainDialogFragment.DialogType.WEB_VIEW, getContext().getString(R.string.need_information), buildMailUrl(urlInfo));
                    }
                }), throwable -> Log.w(ContactIdcabView.class.getSimpleName(), throwable)));
    }

    @OnClick(R.id.contact_support)
    public void onContactSupportClick(View v) {
        if (getContext() instanceof BaseActivity) {
            // Statuses not listed record no event, but the screen view below is still tracked.
            switch (idcabOrder.getStatus()) {
                case FINISHED:
                case FAILURE:
                case FAILURE_IDP:
                case CANCELLED:
                    ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.DRIVER_RESAPASSE_SAV);
                    break;
                case PENDING:
                case CURRENT:
                    ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.DRIVER_RESAAV_SAV);
                    break;
                case WAITING:
                    ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.DRIVER_SUIVI_APPROCHE_SAV);
                    break;
            }
            ((BaseActivity)getContext()).trackScreen(ScreenPage.MENU_ORDER_DETAIL_CONTACT);
        }
        // Tracking is skipped outside a BaseActivity, but the dialog is still requested.
        showContactDialog();
    }

}
