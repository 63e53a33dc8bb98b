/*
 * Shows one favourite entry (icon, title, address and add/modify label) from the favori_button
 * layout, and turns taps on it into results or navigation. Child views are bound during
 * construction; when an AttributeSet is given, styled attributes then fill the icon, title,
 * address and label. A FavoriteOutput set through setFavoriteOutput decides what taps do. With
 * one, tapping the content returns it to the hosting Activity under "FAV_KEY" and finishes that
 * Activity, and tapping add/modify navigates with it. Without one, content taps do nothing and
 * add/modify navigates with a keyword chosen from this view's id.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.CommaSplitUtils;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

/**
 * Composant pour afficher les 3 Paneau Favoris Personnel, Travail, Favoris
 */
public class FavoriteButton extends LinearLayout {

    @BindView(R.id.icon_myfav)
    protected ImageView iconImage;

    @BindView(R.id.title_myfav)
    protected TextView titleText;

    @BindView(R.id.address_myfav)
    protected TextView addressText;

    @BindView(R.id.add_modify)
    protected TextView addModifyButton;

    /**
     * Stays null until setFavoriteOutput is called; both click handlers branch on it, so it must
     * be set before the user taps for the result and edit paths to use it.
     */
    private FavoriteOutput favoriteOutput = null;

    public FavoriteButton(Context context) {
        super(context);
        initView(context, null);
    }

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FavoriteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public void setIconImage(Drawable image) {
        this.iconImage.setImageDrawable(image);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(String text) {
        this.titleText.setText(text);
    }

    public TextView getAddressText() {
        return addressText;
    }

    public void setAddressText(String text) {
        // Null or empty text leaves the view untouched, keeping its previous text and visibility;
        // non-empty text forces it VISIBLE.
        if (!Strings.isNullOrEmpty(text)) {
            addressText.setVisibility(VISIBLE);

            // The text is reformatted only when both CommaSplitUtils calls return non-null: the
            // text_end_line_text resource takes getFirstPart and combineFirstAndThird as its two
            // format arguments. Otherwise the raw text is shown as given.
            if (CommaSplitUtils.getFirstPart(text) != null && CommaSplitUtils.combineFirstAndThird(text) != null) {

                addressText.setText(getContext().getResources().getString(R.string.text_end_line_text, CommaSplitUtils.getFirstPart(text), CommaSplitUtils.combineFirstAndThird(text)));
            } else {
                addressText.setText(text);

            }
        }

    }

    public TextView getAddModifyButton() {
        return addModifyButton;
    }

    public void setAddModifyButton(String text) {
        this.addModifyButton.setText(text);
    }


    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the children the
     * layout adds to this view; attributes are read afterwards so the bound fields already exist.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.favori_button, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            loadAttributes(context, attrs);
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.FavoriteButton, 0, 0);

        // Index 1 of the styleable is read as the icon resource id, with -1 as the default when
        // the attribute is unset.
        int rsId = a.getResourceId(1, -1);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), rsId);
        iconImage.setImageDrawable(drawable);


        // Indices 0, 2 and 3 fill the title, address and add/modify label, and getString gives
        // null for unset ones. The address is set directly here, so it skips the comma
        // reformatting in setAddressText.
        String titleStr = a.getString(0);
        titleText.setText(titleStr);

        String addressTextStr = a.getString(2);
        addressText.setText(addressTextStr);

        String addModifyButtonStr = a.getString(3);
        addModifyButton.setText(addModifyButtonStr);

        // Returns the TypedArray to the system; it must not be read after this call.
        a.recycle();

    }

    public void setVisibilityAddModifyButton(int visibility) {
        addModifyButton.setVisibility(visibility);
    }

    @OnClick(R.id.favorite_content)
    public void onFavoriteClick(View view) {
        // Nothing happens without a FavoriteOutput or when the context is not an Activity, so the
        // screen stays open.
        if (favoriteOutput != null) {
            Context c = getContext();
            if (c instanceof Activity) {

                // Analytics are tracked only inside DestinationActivity, where requestCode picks
                // the pair: 1111 tracks the PROV events and 2222 the DEST events, and any other
                // code tracks nothing. In each pair the MY_POSITION variant is chosen when the
                // favourite's name equals the reservation_my_position string.
                if (c instanceof DestinationActivity) {
                    //DRIVER_PROV_FAV and DRIVER_PROV_MY_POSITION

                    if (((DestinationActivity) c).requestCode == 1111) {

                        ((BaseActivity) c).trackEvent(favoriteOutput.getFavoriteName().equals(c.getString(R.string.reservation_my_position)) ? AnalyticsEvent.DRIVER_PROV_MY_POSITION : AnalyticsEvent.DRIVER_PROV_FAV);
                    }

                    //DRIVER_DEST_FAV and DRIVER_DEST_MY_POSITION
                    else if (((DestinationActivity) c).requestCode == 2222) {

                        ((BaseActivity) c).trackEvent(favoriteOutput.getFavoriteName().equals(c.getString(R.string.reservation_my_position)) ? AnalyticsEvent.DRIVER_DEST_MY_POSITION : AnalyticsEvent.DRIVER_DEST_FAV);
                    }
                }


                // The favourite is sent back with RESULT_OK and the Activity finishes, so the
                // Activity that started it receives the favourite as its result.
                Intent intent = new Intent().putExtra("FAV_KEY", favoriteOutput);
                ((Activity) c).setResult(Activity.RESULT_OK, intent);
                ((Activity) c).finish();
            }
        }

    }

    @OnClick(R.id.add_modify)
    public void onAddModifyClick(View view) {
        // The host context is cast unchecked to BaseActivity, so it must be one. A set
        // FavoriteOutput is passed as is; otherwise the view's id picks the keyword: favori_home
        // gives "DOMICILE", favori_pro "TRAVAIL" and favori_favori "FAVORITE", and any other id
        // does nothing.
        if (favoriteOutput != null) {
            ((BaseActivity) getContext()).navigateToDestination(favoriteOutput);
        } else {
            if (getId() == R.id.favori_home) {
                ((BaseActivity) getContext()).navigateToDestination("DOMICILE");
            } else if (getId() == R.id.favori_pro) {
                ((BaseActivity) getContext()).navigateToDestination("TRAVAIL");
            } else if (getId() == R.id.favori_favori) {
                ((BaseActivity) getContext()).navigateToDestination("FAVORITE");
            }
        }
    }

    public void setFavoriteOutput(FavoriteOutput favoriteOutput) {
        this.favoriteOutput = favoriteOutput;
    }
}
