/*
 * A favorite-address row that switches between a favorite mode, with the favorite icon and chevron
 * shown, and a delete mode, with the delete icon shown. The deleteMode and favoriteOutput fields
 * together decide what a click does. setFavoriteOutput stores the saved address and rewrites the
 * address line from its comma-separated parts, and enterDeleteMode hides rows that have no saved
 * address. In delete mode a click toggles the delete icon between its selected and unselected
 * drawables, and isDeleteIconSelected reads that state back. Outside delete mode a click opens
 * destination entry for an empty home, work or generic slot, identified by view id, or opens the
 * stored favorite for editing.
 */
package com.quavinia.idpass.ui.components.view.favoriteaddress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.CommaSplitUtils;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

public class FavoriteAddressView extends LinearLayout {

    private static final String TAG = FavoriteAddressView.class.getName();
    /**
     * True after enterDeleteMode and false after showFavoriteMode; it starts false, so a fresh
     * view treats clicks as navigation.
     */
    private boolean deleteMode;

    @BindView(R.id.icon_favorite)
    protected ImageView iconFavoriteImage;

    @BindView(R.id.icon_delete)
    protected ImageView iconDeleteImage;

    @BindView(R.id.chevron)
    protected ImageView chevronImage;

    @BindView(R.id.title_fav)
    protected TextView titleFavText;

    @BindView(R.id.address_fav)
    protected TextView addressFavText;

    private FavoriteOutput favoriteOutput;


    public FavoriteAddressView(Context context) {
        super(context);
        init(null);
    }

    public FavoriteAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FavoriteAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Inflation and binding must happen before applyAttributes, whose setters write into the bound
     * views.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.favorite_address_view, this);
        ButterKnife.bind(this);
        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
        applyAttributes(attrs);
    }


    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Styleable indexes: 0 is the title, 1 the address, 2 the icon. The icon is replaced
            // only when one is given, so the layout's default remains; recycle sits in finally so
            // the typed array is released even if a setter throws.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.FavoriteAddressView, 0, 0);
            try {
                Drawable img = a.getDrawable(2);
                if (img != null) {
                    setIconFavoriteImage(img);
                }
                setTitleFavText(a.getString(0));
                setAddressFavText(a.getString(1));
            } finally {
                a.recycle();
            }
        }
    }

    public void setIconFavoriteImage(Drawable iconFavoriteDrawable) {
        iconFavoriteImage.setImageDrawable(iconFavoriteDrawable);
    }

    public void setIconDeleteImage(Drawable iconDeleteDrawable) {
        iconDeleteImage.setImageDrawable(iconDeleteDrawable);
    }

    public void setTitleFavText(String title) {
        titleFavText.setText(title);
    }

    public void setAddressFavText(String address) {
        addressFavText.setText(address);
    }

    public void setFavoriteOutput(FavoriteOutput favoriteOutputValue) {
        this.favoriteOutput = favoriteOutputValue;
        // A null value only clears the stored favorite; the address text already shown is left as
        // it is.
        if (favoriteOutputValue != null) {
            final String addressWithNoComma = CommaSplitUtils.getFirstPart(favoriteOutputValue.getCompleteAddress());
            final String ville = CommaSplitUtils.combineFirstAndThird(favoriteOutputValue.getCompleteAddress());
            // Both parts must be present for the formatted two-part line; otherwise the complete
            // address is shown unchanged.
            if (addressWithNoComma != null && ville != null) {
                setAddressFavText(getContext().getString(R.string.text_end_line_text, addressWithNoComma, ville));
            } else {
                setAddressFavText(favoriteOutputValue.getCompleteAddress());
            }
        }
    }

    public FavoriteOutput getFavoriteOutput() {
        return favoriteOutput;
    }

    /**
     * Returns the opposite of the current delete icon: the selected drawable when the unselected
     * one is shown, and the unselected drawable in every other case. Constant states are compared
     * because freshly loaded drawables are distinct objects from the one held by the ImageView.
     */
    public Drawable getIconDelete() {
        final Drawable iconDelete = iconDeleteImage.getDrawable();
        if (iconDelete.getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.delete_unselect).getConstantState())) {
            return ContextCompat.getDrawable(getContext(), R.drawable.delete_select);
        }
        return ContextCompat.getDrawable(getContext(), R.drawable.delete_unselect);
    }

    /**
     * Selected means the selected drawable is shown and the icon is visible, so a row in favorite
     * mode never counts as selected even if its icon was toggled earlier.
     */
    public boolean isDeleteIconSelected() {
        final Drawable iconDelete = iconDeleteImage.getDrawable();
        return iconDelete.getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.delete_select).getConstantState())
                && iconDeleteImage.getVisibility() == View.VISIBLE;
    }

    public void resetDeleteIcon() {
        setIconDeleteImage(ContextCompat.getDrawable(getContext(), R.drawable.delete_unselect));
    }

    /**
     * Also clears deleteMode so the next click navigates instead of toggling the icon.
     */
    public void showFavoriteMode() {

        deleteMode = false;

        iconFavoriteImage.setVisibility(VISIBLE);
        chevronImage.setVisibility(VISIBLE);
        iconDeleteImage.setVisibility(GONE);

    }

    private void showDeleteMode() {

        iconFavoriteImage.setVisibility(GONE);
        chevronImage.setVisibility(GONE);
        iconDeleteImage.setVisibility(VISIBLE);

    }

    /**
     * Rows without a stored favorite are hidden entirely instead of showing a delete icon, and
     * showFavoriteMode does not make them visible again.
     */
    public void enterDeleteMode() {
        deleteMode = true;
        if (deleteMode && favoriteOutput != null) {
            showDeleteMode();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * With no id, the click binds to the whole view. Delete mode is checked first; then an empty
     * home, work or favorite slot, matched by view id, opens destination entry with that slot's
     * key; every other case opens the stored favorite for editing.
     */
    @OnClick
    public void onFavoriteAddressClick() {

        if (deleteMode) {
            setIconDeleteImage(getIconDelete());
        } else if (this.getId() == R.id.home_favorite && favoriteOutput == null) {
            ((BaseActivity) getContext()).trackScreen(ScreenPage.MENU_FAV_HOME);
            ((BaseActivity) getContext()).navigateToDestination("DOMICILE");
        } else if (this.getId() == R.id.work_favorite && favoriteOutput == null) {
            ((BaseActivity) getContext()).trackScreen(ScreenPage.MENU_FAV_WORK);
            ((BaseActivity) getContext()).navigateToDestination("TRAVAIL");
        } else if (this.getId() == R.id.favorite_favorite && favoriteOutput == null) {
            ((BaseActivity) getContext()).trackScreen(ScreenPage.MENU_FAV_ADD);
            ((BaseActivity) getContext()).navigateToDestination("FAVORITE");
        } else {
            ((BaseActivity) getContext()).trackScreen(ScreenPage.MENU_FAV_MODIF);
            ((BaseActivity) getContext()).navigateToDestination(favoriteOutput);
        }
    }

}
