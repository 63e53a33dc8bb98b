/*
 * Shows a completed driver reservation from the order passed in the intent: vehicle, order number,
 * pick-up, drop-off, promo and price, with meeting markers drawn on a map. If the order is not yet
 * marked, loadQuestions keeps a star question. A change on the first-time rating bar then sends a
 * NotationRequest built from that question and the star count, opens a follow-up dialog depending
 * on the score, and switches to the read-only rating layout. A bill button opens a mail app
 * prefilled with the order's date and reference.
 */
package com.quavinia.idpass.ui._4_reservation.driver.notation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.idcab.IdcabRepository;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.urlstore.UrlStore;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleType;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.maps.MeetingMapUtils;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.PartnerType;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.model.FareCategory;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.PassengerCategory;
import com.quavinia.idpass.ws.model.ReservationCategory;
import com.quavinia.idpass.ws.model.inoutput.NotationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NotationActivity extends BaseActivity
        implements RatingBar.OnRatingBarChangeListener, OnMapReadyCallback
{
    private static final String tag = NotationActivity.class.getSimpleName();

    @BindView(R.id.navbartitle)
    protected NavBar navBar;

    @BindView(R.id.vehicle_type)
    protected TextView vehicleTypeText;

    @BindView(R.id.vehicle_image)
    protected ImageView vehicleTypeImage;

    @BindView(R.id.number_order)
    protected TextView numberOrderText;

    @BindView(R.id.detail_notation_from)
    protected LabelTextView detailNotationFrom;

    @BindView(R.id.detail_notation_to)
    protected LabelTextView detailNotationTo;

    @BindView(R.id.detail_notation_promo)
    protected LabelTextView detailNotationPromo;

    @BindView(R.id.detail_notation_price)
    protected LabelTextView detailNotationPrice;

    @BindView(R.id.notation_course)
    protected LinearLayout notationCourseLayout;

    @BindView(R.id.rating_bar)
    protected RatingBar ratingBar;

    @BindView(R.id.notation_course_first_time)
    protected LinearLayout notationCourseFirstLayout;

    @BindView(R.id.rating_bar_first_time)
    protected RatingBar ratingBarFirst;

    @BindView(R.id.contact_idcab)
    protected ContactIdcabView contactIdcabView;

    /**
     * These four fields are filled by the application component's inject call in onCreate, before
     * any view is set up.
     */
    protected MapsDirectionsService tripRepository;

    protected IdcabRepository orderRepository;

    protected ProfileModelHandler profileHandler;

    protected UrlStore urlStore;

    /**
     * Read from the intent extra in getTracker. The setup methods dereference it without checks,
     * so the activity expects that extra to be present.
     */
    private IdcabOrder order;

    /**
     * The star question kept by loadQuestions. It stays null until a fetch succeeds, and
     * onRatingChanged sends a rating only while it is set.
     */
    private PassengerCategory selectedQuestion;

    /**
     * Assigned only when an order is present at map-ready time, from the map returned by
     * MeetingMapUtils.
     */
    protected GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        ((IdPassApplication) getApplication()).getComponent().inject(this);

        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_notation);
        ButterKnife.bind(this);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_view)).getMapAsync(this);
        // getTracker must run before setupViews, because every setup step reads order.
        getTracker();
        setupViews();
        // Only the first-time bar submits ratings. The other bar only displays a stored or
        // submitted score and gets no listener here.
        ratingBarFirst.setOnRatingBarChangeListener(this);
    }

    private void getTracker() {
        // The extra is read only when present, so order otherwise keeps its null default.
        if (getIntent().getParcelableExtra("ORDER_IDCAB_KEY") != null) {
            order = getIntent().getParcelableExtra("ORDER_IDCAB_KEY");
        }
    }

    private void setupViews()
    {
        setupNavBar();
        setupVehicleType();
        setupOrderNumber();
        setupRating();
        setupFromLabel();
        setupToLabel();
        setupPromoAndPrice();
        setupPriceStyle();
        contactIdcabView.setIdcabOrder(order);
    }

    private void setupNavBar()
    {
        navBar.showOrderDay(order);
    }

    private void setupVehicleType()
    {
        // Maps the order's vehicle key to the image and name resources shown in the header.
        VehicleType type = VehicleType.getByKey(order.getVehicleType());
        vehicleTypeImage.setImageResource(type.getImageRes());
        vehicleTypeText.setText(type.getNameRes());
    }

    private void setupOrderNumber()
    {
        numberOrderText.setText(getString(R.string.number_order, order.getRefOrder()));
    }

    private void setupRating()
    {
        // Boolean.TRUE.equals treats a null marked flag as not marked, so the question fetch runs.
        // For a marked order, the stored label is parsed as the score, for example "4" shows 4.0
        // stars. A non-numeric label throws NumberFormatException.
        if (Boolean.TRUE.equals(order.getMarked())) {
            notationCourseLayout.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(order.getMarkStarResponseLabel()));
            notationCourseFirstLayout.setVisibility(View.GONE);
        } else {
            notationCourseLayout.setVisibility(View.GONE);
            notationCourseFirstLayout.setVisibility(View.VISIBLE);
            loadQuestions();
        }
    }

    /**
     * Called after a successful submission. It hides the first-time bar and shows the submitted
     * score on the read-only bar.
     */
    private void showRatedLayout(float note)
    {
        notationCourseFirstLayout.setVisibility(View.GONE);
        notationCourseLayout.setVisibility(View.VISIBLE);
        ratingBar.setRating(note);
    }

    private void setupFromLabel()
    {
        detailNotationFrom.setFavoriteNameTextFromMeetingInformations(order.getPickUp());
    }

    private void setupToLabel()
    {
        detailNotationTo.setFavoriteNameTextFromMeetingInformations(order.getDropOff());
    }

    private void setupPromoAndPrice()
    {
        // A non-null promotional amount shows the promo line plus a struck-through original price
        // before the paid amount. Otherwise only the paid amount is shown.
        if (order.getPromotionalAmount() != null) {
            detailNotationPromo.setVisibility(View.VISIBLE);

            detailNotationPromo.setSpannableDescriptionText(
                    SpanStyles.colorSpan(this,
                            getString(R.string.label_with_promo_code, "",
                                            MoneyUnit.EUROS
                                                    .getAmountFromInteger(order.getPromotionalAmount())),
                            R.color.colorCoolGrey));
            setupPriceWithPromo();
        } else {
            setupPriceWithoutPromo();
        }
    }

    private void setupPriceStyle()
    {
        detailNotationPrice.setLabelTextAppearance(R.style.DescriptionTextView);
    }

    private void setupPriceWithoutPromo()
    {
        CharSequence price = SpanStyles.largeCharcoalSpan(this,
                MoneyUnit.EUROS.getAmountFromInteger(
                        order.getAmount()));

        detailNotationPrice.appendDescriptionText(price);
    }

    private void setupPriceWithPromo()
    {
        // Joins three parts in order: the original amount in grey strike-through, a single space,
        // then the paid amount in the large charcoal style.
        CharSequence price =
                TextUtils.concat(SpanStyles.strikeGreySpan(this,
                        MoneyUnit.EUROS.getAmountFromInteger(
                                order.getOriginalAmount())), " ", SpanStyles.largeCharcoalSpan(this,
                        MoneyUnit.EUROS.getAmountFromInteger(
                                order.getAmount())));

        detailNotationPrice.appendDescriptionText(price);
    }

    // Keeps the first question flagged as the star rating question.
    private void loadQuestions() {
        // The subscribe has no observeOn, so the callback runs on whatever thread getIdcabOrders
        // emits on. It only writes selectedQuestion and touches no view.
        orderRepository
                .getIdcabOrders(this)
                .subscribe(markPartnerOutput -> {
                    for (PassengerCategory question : markPartnerOutput.getQuestionResponses()) {
                        if (selectedQuestion == null && question.getQuestion().isStar()) {
                            selectedQuestion = question;
                        }
                        // If a star question was already held from an earlier load, the loop exits
                        // on its first pass, so a reload never replaces it.
                        if (selectedQuestion != null) {
                            break;
                        }
                    }
                }, throwable -> Log.e(tag, "loadQuestionsResponses: error", throwable));
    }

    // The response matching the chosen number of stars is picked by its position.
    private List<ReservationCategory> buildQuestionResponses()
    {
        List<ReservationCategory> questionResponses = new ArrayList<>();
        ReservationCategory questionResponse = new ReservationCategory();
        questionResponse.setQuestionId(selectedQuestion.getQuestion().getId());
        // The rating is rounded and reduced by one to index the responses, so they must be ordered
        // by star count. For example, 3.0 stars picks index 2, and 0.5 rounds to 1 and picks index
        // 0. A rating that rounds to 0 would give index -1, which onRatingChanged prevents by
        // requiring at least 1.
        questionResponse.setResponseId(((FareCategory) selectedQuestion.getResponses().get(Math.round(ratingBarFirst.getRating()) - 1)).getId());
        questionResponses.add(questionResponse);
        return questionResponses;
    }

    private NotationRequest buildRatingRequest()
    {
        NotationRequest request = new NotationRequest();
        request.setQuestionResponses(buildQuestionResponses());
        // The partner name is always the IDCAB one, whatever the order.
        request.setPartnerName(PartnerType.IDCAB.getName());
        request.setOrderId(order.getOrderId());
        return request;
    }

    @OnClick(R.id.back_btn)
    public void onBackClick(View view)
    {
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapHelper.configureMap(googleMap);
        MapHelper.applyMapStyle(googleMap, this);

        // Markers are drawn only if an order was read from the intent. The int cast truncates the
        // padding dimension to whole pixels.
        if (order != null) {
            this.googleMap = MeetingMapUtils.showMeetingMarkers(this, googleMap, order.getPickUp(), order.getDropOff(), tripRepository, (int)getResources().getDimension(R.dimen.padding_map));
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // The analytics event fires on every rating change, including changes that send nothing.
        trackEvent(AnalyticsEvent.DRIVER_RESAPASSE_NOTE);
        // Submission needs both a loaded star question and a rounded rating of at least 1. Without
        // the question, the questions are fetched again and this tap sends nothing, so the user
        // must rate again.
        if (selectedQuestion != null && Math.round(rating) >= 1) {
            orderRepository
                    .getOrders(this, buildRatingRequest())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(notationResponse -> {
                        // Reads the bar's score when the response arrives. A score of 4 or more
                        // shows the store popup while its preference flag is on. A score of 2 or
                        // less opens the contact dialog. A 3, or a high score with the flag off,
                        // shows no dialog. The rated layout is shown on every success.
                        if (ratingBarFirst.getRating() >= 4 && PreferenceFlag.SHOW_POPUP_RATING.getBoolean(this)) {
                            showRatingPopup();
                        } else if (ratingBarFirst.getRating() <= 2) {
                            showContactDialog();
                        }
                        showRatedLayout(ratingBarFirst.getRating());
                    }, throwable -> Log.d(tag, "NotationActivity: ", throwable));
        } else if (selectedQuestion == null) {
            Log.d(tag, "questionResponsesStar null");
            loadQuestions();
        }
    }

    private void showContactDialog(){
        // A new ContactIdcabView, separate from the one in the layout, is built only to open its
        // contact dialog for this order.
        ContactIdcabView refContactModal = new ContactIdcabView(this);
        refContactModal.setIdcabOrder(order);
        refContactModal.showContactDialog();
    }

    private void showRatingPopup()
    {
        DialogUtils.show(this,
                DialogType.RATING_POPUP.getDialogInformations(this), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        openStoreUrl();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling turns the flag off, so later high ratings skip the popup. A
                        // positive choice leaves the flag on.
                        PreferenceFlag.SHOW_POPUP_RATING.saveBoolean(
                                NotationActivity.this, false);
                    }
                });
    }

    private void openStoreUrl()
    {
        // Does nothing when no store URL is available.
        if (urlStore.getUrlStore() != null) {
            Uri uri = Uri.parse(urlStore.getUrlStore());
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.download_bill)
    public void onDownloadBill() {

        trackEvent(AnalyticsEvent.DRIVER_RESAPASSE_DOWNLOAD);

        // The date and reference are computed before the profile call, so the mail uses the
        // order's pick-up time in the mail date format.
        String date = order.getPickUp().getTime().toString(DateFormatEnum.DATE_AND_HOUR_FORMAT_MAIL.getFormat());
        String reference = order.getRefOrder();

        profileHandler
                .getProfile()
                .subscribe(profile -> {
                    // The subject and body are URI-encoded, while the profile's mail address goes
                    // into the mailto URI unencoded.
                    Uri uri = Uri.parse("mailto:" + profile.getMail() + "?subject=" +
                            Uri.encode(getString(R.string.mes_factures_mail_objet, date))
                            + "&body=" + Uri.encode(getString(R.string.mes_factures_mail_corps, date, reference)));

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    startActivity(intent);

                }, throwable -> {
                    // String.valueOf turns a missing message into the text "null", so the log call
                    // always receives a string.
                    Log.e(tag, String.valueOf(throwable.getMessage()));
                });
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.MENU_ORDER_DETAIL;
    }

    /**
     * Stores the order under the same ORDER_IDCAB_KEY extra that getTracker reads. An intent built
     * any other way leaves order null.
     */
    public static Intent createIntent(Context context, IdcabOrder order) {
        Intent intent = new Intent(context, NotationActivity.class);
        intent.putExtra("ORDER_IDCAB_KEY", order);
        return intent;
    }
}
