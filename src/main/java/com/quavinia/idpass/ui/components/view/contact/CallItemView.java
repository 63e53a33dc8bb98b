/*
 * Contact row that, when tapped, loads the content map and opens a call dialog for the service
 * matching the view's own id. Construction inflates the layout, binds its text and divider,
 * injects contentModelHandler through the application component and then applies the XML title and
 * divider attributes. A click shows the host's loading indicator and fetches content on the main
 * thread. On success it builds the dialog before hiding the loader; on error it only hides the
 * loader and logs.
 */
package com.quavinia.idpass.ui.components.view.contact;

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
import com.quavinia.idpass.ui.components.dialog.ActivityMessageAction;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.CallServiceEnum;
import com.quavinia.idpass.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CallItemView extends LinearLayout {

    private static final String TAG = CallItemView.class.getName();

    /**
     * Set by the component injection in init, so onCallClick depends on a constructor having run
     * init.
     */
    public GetContentModelHandler contentModelHandler;

    @BindView(R.id.contact_item_text)
    protected TextView contactItemText;

    @BindView(R.id.divider)
    protected View divider;

    public CallItemView(Context context) {
        super(context);
        init(null);
    }

    public CallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CallItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.call_item_view, this);
        ButterKnife.bind(this);
        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
        applyAttributes(attrs);
    }

    protected void applyAttributes(AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so the title and divider keep what the
        // layout sets.
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.CallItemView, 0, 0);
            // index 0: item title, index 1: whether the divider is visible
            contactItemText.setText(typedArray.getString(0));
            // The divider defaults to visible; only an explicit false hides it.
            if (!typedArray.getBoolean(1, true)) {
                divider.setVisibility(GONE);
            }
            typedArray.recycle();
        }
    }

    @OnClick({R.id.call_item_container, R.id.call_service})
    public void onCallClick() {
        ((BaseActivity) getContext()).showLoading();
        contentModelHandler.getContent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    showCallDialog(model);
                    ((BaseActivity) getContext()).hideLoading();
                }, error -> {
                    ((BaseActivity) getContext()).hideLoading();
                    Log.e(TAG, "dialogPositiveButtonBehavior", error);
                });
    }

    private void showCallDialog(GetContentModel model) {
        CallServiceEnum callServiceEnum = CallServiceEnum.getCallServiceEnum(getId());
        // When the lookup by this view's id gives DEFAULT, neither tracking nor a dialog happens.
        if (!callServiceEnum.equals(CallServiceEnum.DEFAULT)) {
            trackScreen(callServiceEnum);
            String title = getContext().getString(callServiceEnum.getTitleId());
            // Phone number and info text come from the content map under the keys named by the
            // service's content enums.
            String numberPhone = model.getContent().get(callServiceEnum.getGetContentEnumNumberPhone().getValue());
            String info = model.getContent().get(callServiceEnum.getGetContentEnumInfo().getValue());
            DialogUtils.show(getContext(), DialogType.CALL_SERVICE.getDialogInformations(getContext(), title, numberPhone, info), new ActivityMessageAction(getContext(), numberPhone));
        }
    }

    private void trackScreen(CallServiceEnum callServiceEnum) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).trackScreen(callServiceEnum.getTrackingScreen());
        }
    }

}
