/*
 * Runs the home screen: a map under a collapsing app bar, a scrollable timeline of reservations, a
 * navigation drawer and a two-step first-run tutorial. onCreate injects the services, binds the
 * views, wires the drawer, scroll view and app bar, then subscribes to the home data; that result
 * fills the timeline, sets the map marker origin, may start calendar sync and may open the
 * imminent reservation. Position changes reported by the NestedScrollViewStep come back through
 * onTimelinePositionChanged, which resizes the timeline button and animates the app bar and
 * toolbar. Every subscription goes into one CompositeDisposable that onDestroy disposes, and the
 * FIRST_RUN preference decides both whether the tutorial shows and whether the automatic redirect
 * may happen.
 */
package com.quavinia.idpass.ui._3_home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.timeline.TimelineService;
import com.quavinia.idpass.model.home.HomeDataHolder;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.MyLocationAddress;
import com.quavinia.idpass.ui._3_home._0_map.MapFragment;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment;
import com.quavinia.idpass.ui._3_home.cgu.CguDialogFragment;
import com.quavinia.idpass.ui._3_home.contact.ContactDialogFragment;
import com.quavinia.idpass.ui._3_home.faq.FaqDialogFragment;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineType;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialog;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.maps.CardViewLocationInfos;
import com.quavinia.idpass.ui.components.maps.CardViewSnippet;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.components.nestedScrollView.NestedScrollViewStep;
import com.quavinia.idpass.utils.CalendarHelper;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.FadeAnimationHelper;
import com.quavinia.idpass.utils.ParameterEnum;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.StringFormatUtils;
import com.quavinia.idpass.utils.TimelineHelper;
import com.quavinia.idpass.utils.gcm.GooglePlayServicesChecker;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService;
import com.quavinia.idpass.ws.api.EligibilityApi;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.base.OrderDetails;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class HomeActivity extends BaseActivity {

    /**
     * Constants
     **/
    private static final String TAG = HomeActivity.class.getName();

    /**
     * Static, so it is shared by every instance of this activity. It is set true at the end of
     * onCreate and false in onDestroy, and the home data callback checks it before touching any
     * view.
     */
    public static boolean isAlive = false;

    protected ProfileModelHandler profileModelHandler;
    protected ProfileRepository profileRepository;
    protected EligibilityLookup eligibilityLookup;
    protected PaymentMethodService paymentService;
    protected TimelineService timelineService;
    protected EligibilityApi eligibilityApi;
    protected ContactFormUrlBuilder contactFormUrlBuilder;
    protected NotificationRepository notificationRepository;
    protected PermissionRequester permissionRequester;
    /**
     * Receives the default location from the home data as its origin. It is injected with the
     * services above.
     */
    MapMarkerManager mapMarkerManager;
    /**
     * Looked up from the layout in onCreate before setupNestedScrollView runs, because that call
     * passes it to the scroll view.
     */
    MapFragment mapFragment;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.card_view_location)
    CardViewLocationInfos cardViewLocation;
    @BindView(R.id.card_view_snippet)
    CardViewSnippet cardViewSnippet;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    protected TextView toolbarText;
    @BindView(R.id.titleCardAnimate)
    TextSwitcher titleCardAnimate;
    @BindView(R.id.titleCard)
    TextView titleCard;
    @BindView(R.id.titleCardAdd)
    TextView titleCardAdd;
    @BindView(R.id.titleCardFindCar)
    TextView titleCardFindCar;
    @BindView(R.id.descriptionCard)
    TextView descriptionCard;
    @BindView(R.id.button_action_timeline)
    View buttonActionTimeline;
    @BindView(R.id.pin_position)
    ImageView pin;
    @BindView(R.id.container_scroll)
    protected NestedScrollViewStep nestedScrollView;
    @BindView(R.id.view_container)
    protected LinearLayout viewContainer;
    @BindView(R.id.first_connection_driver)
    protected LinearLayout driverLayout;
    @BindView(R.id.first_connection_ector)
    protected LinearLayout ectorLayout;
    @BindView(R.id.first_connection_find_services)
    protected LinearLayout findServicesLayout;
    @BindView(R.id.timeline_empty_view)
    protected LinearLayout timelineEmptyView;
    @BindView(R.id.first_connection_location_vehicle)
    protected LinearLayout locationVehicleLayout;
    @BindView(R.id.card_position)
    protected LinearLayout cardView;
    @BindView(R.id.first_connection_step_1)
    protected RelativeLayout firstConnectionFirstStepContainer;
    @BindView(R.id.first_connection_step_2)
    protected RelativeLayout firstConnectionSecondStepContainer;
    @BindView(R.id.toolbar_first_connection)
    protected Toolbar toolbarFirstConnection;
    @BindView(R.id.first_connection_find_trips)
    protected TextView findTripsText;
    @BindView(R.id.container_title_timeline)
    LinearLayout containerTitleTimeLine;
    @BindView(R.id.timeline_header)
    LinearLayout timelineHeader;
    @BindView(R.id.timeline)
    LinearLayout timelineContainer;

    /**
     * Kept after the home data arrives so the redirect can run later, once the second tutorial
     * step is dismissed.
     */
    private TimelineReservation imminentReservation;

    private Unbinder unbinder;

    private Logger logger = Logger.getLogger(HomeActivity.class.getName());

    /**
     * Every subscription in this activity is passed to this holder through add(...). onDestroy calls
     * its dispose().
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * True only while the empty-state view is shown. advanceTimelinePosition reads it so that it
     * never moves an empty timeline up to TOP.
     */
    private boolean timelineEmpty = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Init
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);

        setContentView(R.layout.activity_home);

        // Bind fields
        unbinder = ButterKnife.bind(this);

        //GCM checking
        if (GooglePlayServicesChecker.checkPlayServices(this)) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // Registration for push messages starts only when the Play Services check passes.
            startService(intent);
        }


        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        int statusBarHeight = layoutParams.height;
        // Pushes the toolbar up by its own layout height, so with a height of 56 px the top margin
        // becomes -56. The LOAD position set at the end of onCreate animates this margin back to
        // margin_m.
        layoutParams.topMargin = -statusBarHeight;

        // Navigation
        setupNavigation();

        // Needs the services injected above. The drawer is already set up by this point, and the
        // name is written into it when the profile arrives.
        loadUsername();
        // Relies on setupNavigation having assigned navigationView.
        hideNavigationScrollbar(navigationView);
        mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);


        // Setup scrolling controls
        setupNestedScrollView();

        // Setup app bar behavior
        setupAppBarBehavior();

        // Appbar title
        setupTitleAnimation();

        // The home result is posted to the main thread, so its callback runs only after onCreate
        // returns and isAlive has been set true.
        observeHomeData();

        // Timeline controls
        positionButtonActionTimeline();

        // Deep link management
        handleDeeplink();

        configureToolbarForHome();

        // Runs the LOAD branch directly, because the scroll view has not reported a position yet.
        // This slides the toolbar into place and animates the app bar starting from offset 0.
        this.onTimelinePositionChanged(NestedScrollViewStep.ScrollPosition.LOAD);

        isAlive = true;
    }

    /**
     * Cycles the card title through the orders string array, changing it every two seconds with a
     * slide in and slide out animation.
     */
    private void setupTitleAnimation() {
        Animation in = AnimationUtils.loadAnimation(this, R.anim.mouve_y_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.mouve_y_out);

        titleCardAnimate.setInAnimation(in);
        titleCardAnimate.setOutAnimation(out);

        // The factory builds each TextView the switcher needs. Each one fills the switcher, is
        // left-aligned and uses the title style.
        titleCardAnimate.setFactory(() -> {
            TextView textView = new TextView(HomeActivity.this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    TextSwitcher.LayoutParams.MATCH_PARENT, TextSwitcher.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.LEFT);
            textView.setTextAppearance(HomeActivity.this, R.style.TitleTextViewSwitcher);
            return textView;
        });

        String[] orders = getResources().getStringArray(R.array.orders);
        // Shows the first entry right away. The interval emits its first tick only after one
        // period.
        titleCardAnimate.setText(orders[0]);

        // Animate status
        disposables.add(Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tick -> {
                    // After onDestroy unbinds, ButterKnife sets the bound field to null, so a tick
                    // that is already queued must not touch the view.
                    if (titleCardAnimate != null) {
                        titleCardAnimate.setText(orders[(int) (tick % orders.length)]);
                    }
                }));
    }

    /**
     * Reads DEEPLINK_KEY from the launching intent's extras. "historique" opens the order history
     * modal. "HOME_GET_ORDER" loads the order named by REFORDER_KEY and opens either its rating
     * screen or its details. Any other value does nothing.
     */
    private void handleDeeplink() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("DEEPLINK_KEY")) {
                    switch (bundle.getString("DEEPLINK_KEY")) {
                        case "historique":
                            this.onHistoricOrdersClick();
                            break;
                        case "HOME_GET_ORDER":
                            showLoading();
                            // The loader is hidden by doFinally on both success and error. An
                            // error is only logged, so the user stays on the home screen.
                            disposables.add(eligibilityLookup.getOrder(this, bundle.getString("REFORDER_KEY"))
                                    .doFinally(this::hideLoading)
                                    .subscribe(getOrderOutput -> {
                                        IdcabOrder drivenOrder = getOrderOutput.getOrder();
                                        // A FINISHED order goes to the rating screen. Any other
                                        // status opens the reservation details.
                                        if (drivenOrder.getStatus() == OrderDetails.OrderStatus.FINISHED) {
                                            navigateToNotation(drivenOrder);
                                        } else {
                                            navigateToReservationDetails(drivenOrder, true);
                                        }
                                    }, e -> {
                                        Log.i(TAG, "onClick: error");
                                    }));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * Moves the timeline up one step. MIDDLE goes to TOP unless the timeline is empty. BOTTOM goes
     * to MIDDLE and clears the selected station first. Any other position goes to MIDDLE. With no
     * position yet, it goes straight to TOP unless the timeline is empty.
     */
    public void advanceTimelinePosition() {
        if (nestedScrollView.getCurrentPosition() != null) {
            switch (nestedScrollView.getCurrentPosition()) {
                case MIDDLE:
                    if (!timelineEmpty) {
                        nestedScrollView.moveToPosition(NestedScrollViewStep.ScrollPosition.TOP, mAppBarLayout, coordinatorLayout, cardView, toolbar, toolbarText,
                                titleCard, titleCardAnimate, titleCardAdd, descriptionCard, titleCardFindCar);
                    }
                    break;
                case BOTTOM:
                    // The map is being collapsed back, so the station selection is cleared before
                    // the move.
                    mapFragment.resetSelectedStation();
                    nestedScrollView.moveToPosition(NestedScrollViewStep.ScrollPosition.MIDDLE, mAppBarLayout, coordinatorLayout, cardView, toolbar, toolbarText,
                            titleCard, titleCardAnimate, titleCardAdd, descriptionCard, titleCardFindCar);
                    break;
                default:
                    nestedScrollView.moveToPosition(NestedScrollViewStep.ScrollPosition.MIDDLE, mAppBarLayout, coordinatorLayout, cardView, toolbar, toolbarText,
                            titleCard, titleCardAnimate, titleCardAdd, descriptionCard, titleCardFindCar);
                    break;
            }
        } else if (!timelineEmpty) {
            nestedScrollView.moveToPosition(NestedScrollViewStep.ScrollPosition.TOP, mAppBarLayout, coordinatorLayout, cardView, toolbar, toolbarText,
                    titleCard, titleCardAnimate, titleCardAdd, descriptionCard, titleCardFindCar);
        }
    }

    /**
     * Auto-opens the imminent reservation only after the tutorial is finished. Both the home data
     * callback and the second tutorial step call it, so whichever happens last does the redirect.
     */
    private void redirectIfNotFirstRun(TimelineReservation imminentReservation) {
        if (imminentReservation != null && !PreferenceFlag.FIRST_RUN.getBoolean(this)) {
            redirectToReservation(imminentReservation);
        }
    }

    public void checkFirstRun() {
        if (PreferenceFlag.FIRST_RUN.getBoolean(this)) {
            showFirstConnection();
        }
    }

    /**
     * Shows tutorial step 1 and locks the drawer closed, so the menu cannot be opened until step 2
     * unlocks it.
     */
    private void showFirstConnection() {
        this.trackScreen(ScreenPage.HOME_TUTO1);
        firstConnectionFirstStepContainer.setVisibility(View.VISIBLE);
        setupFirstConnectionDrawer();
        animateFirstConnectionItems();
    }

    /**
     * Fades in the four tutorial rows in list order, passing 200, 400, 600 and 800 as the third
     * argument (i times 200, for i from 1 to 4).
     */
    private void animateFirstConnectionItems() {
        List<LinearLayout> items = new ArrayList<>();
        items.add(findServicesLayout);
        items.add(driverLayout);
        items.add(ectorLayout);
        items.add(locationVehicleLayout);
        int i = 1;
        for (LinearLayout layout : items) {
            FadeAnimationHelper.fadeIn(this, layout, i * 200);
            i++;
        }
    }

    /**
     * Rebinds drawerToggle to the tutorial toolbar, so the icon state follows that toolbar while
     * the tutorial covers the home toolbar.
     */
    private void setupFirstConnectionDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbarFirstConnection, 0, 0);
        drawerToggle.syncState();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void hideFirstConnectionSteps() {
        firstConnectionFirstStepContainer.setVisibility(View.GONE);
        firstConnectionSecondStepContainer.setVisibility(View.GONE);
    }

    /**
     * Puts the top of the screen in its plain home state: the location card, the position card and
     * the snippet card are hidden, and the toolbar and its text are shown on the ghost white
     * background.
     */
    private void configureToolbarForHome() {
        cardViewLocation.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        cardViewSnippet.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarText.setVisibility(View.VISIBLE);
        this.toolbar.setBackground(getResources().getDrawable(R.color.colorGhostWhite));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    /**
     * Two subscriptions are set up here: one loads the home data on the io scheduler, the other
     * forwards scroll position changes to onTimelinePositionChanged on the main thread.
     */
    private void observeHomeData() {
        disposables.add(this.loadHomeData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    // The result is applied only while the activity is still alive. The timeline
                    // is rendered after the imminent reservation is stored, so it is already set
                    // if the tutorial later calls redirectIfNotFirstRun.
                    if (isAlive) {
                        this.imminentReservation = holder.getImminentReservation();
                        redirectIfNotFirstRun(imminentReservation);
                        this.renderTimeline(holder.getReservations());

                        mapMarkerManager.setOrigin(holder.getDefaultLocation());

                        // Synchronize calendar when permission is granted
                        checkCalendarPermission(holder.getOutput());
                    }
                }, e -> {
                    Log.e(TAG, "initTimeline - error", e);
                }));

        disposables.add(nestedScrollView.getTimelinePositionObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onTimelinePositionChanged, e -> Log.i(TAG, "getTimelinePositionObservable: error"))
        );
    }

    /**
     * Fetches the timeline once and bundles the raw output with three values TimelineHelper
     * derives from it: the first location, the reservations with related ones linked, and the
     * imminent reservation chosen using the launching intent.
     */
    private Single<HomeDataHolder> loadHomeData() {
        return this.timelineService.getTimeline(this)
                .map(t -> new HomeDataHolder(t, TimelineHelper.getFirstLocation(this, t),
                        TimelineHelper.linkRelatedReservations(t), TimelineHelper.getImminentReservation(getIntent(), t)));
    }

    /*********************
     * GENERATE TIMELINE *
     ********************/
    public void renderTimeline(List<TimelineReservation> reservations) {
        // A null or empty list shows the empty state instead. Otherwise the container is cleared
        // before the rows are added, so rendering again never duplicates rows.
        if (reservations == null || reservations.isEmpty()) {
            showEmptyTimeline();
        } else {
            clearTimeline();
            String previousOrderId = null;
            boolean previousInline = false;
            boolean previousDuo = false;
            // Walks the reservations in order. It tracks whether the last row added was a DV row
            // (previousDuo) or an order row (previousInline), plus the last DV order id seen.
            for (TimelineReservation reservation : reservations) {
                View view;
                String currentOrderId = reservation.getRefOrderDV();

                // Avoid missing type
                if (reservation.getType() != null) {

                    if (currentOrderId != null) {
                        // Separator after a previous DV reservation, unless this one is the return of the same order
                        if ((previousDuo && !reservation.isReturn()) || (previousDuo && !currentOrderId.equals(previousOrderId))) {
                            View separator = createSeparatorView();
                            timelineContainer.addView(separator);
                        }
                        view = new TimelineDVView(this, reservation);
                        previousDuo = true;
                        previousInline = false;
                    } else {
                        // Thin dividers go only between two consecutive order rows. Moving between
                        // a DV row and an order row, in either direction, adds neither a divider
                        // nor a separator.
                        if (previousInline) {
                            ImageView divider = createDividerView();
                            timelineContainer.addView(divider);
                        }
                        view = new TimelineOrderView(this, reservation);
                        previousInline = true;
                        previousDuo = false;
                    }

                    timelineContainer.addView(view);
                }
                previousOrderId = currentOrderId;
            }
        }
    }

    private void clearTimeline() {
        timelineEmpty = false;
        timelineContainer.removeAllViews();
    }

    /**
     * Sets the local flag and passes the same flag to the scroll view, then adds the empty layout
     * once sizes are known.
     */
    private void showEmptyTimeline() {
        this.timelineEmpty = true;
        timelineEmptyView.setVisibility(View.VISIBLE);
        addEmptyStateView();
        this.nestedScrollView.setTimelineEmpty(true);
    }

    private void addEmptyStateView() {

        // The listener removes itself on its first call, so the empty view is inflated only once
        // per call, after layout has given the container real dimensions.
        this.timelineEmptyView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        timelineEmptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        timelineEmptyView.getHeight();
                        //height is ready
                        int screenHeight = getScreenHeight(getBaseContext()) / 5;
                        // The top margin is a fifth of the timeline title height. For example, a
                        // 250 px title gives a 50 px margin.
                        int headerHeight = containerTitleTimeLine.getHeight() / 5;

                        timelineContainer.removeAllViews();
                        // Takes the container's measured width and height at that moment, so the
                        // inflated view fills the space the container already occupies.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                timelineContainer.getWidth(),
                                timelineContainer.getHeight()
                        );
                        params.topMargin = headerHeight;

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.timeline_empty_view, null);
                        timelineContainer.addView(view, params);
                    }
                });
    }

    /**
     * A divider is a light cyan line the height of the divider dimension, inset by padding_xxxl on
     * both sides. It goes between order rows.
     */
    private ImageView createDividerView() {
        ImageView dividerView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.divider));
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.padding_xxxl), 0, getResources().getDimensionPixelSize(R.dimen.padding_xxxl), 0);
        dividerView.setLayoutParams(params);
        dividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLightCyan));
        return dividerView;
    }

    /**
     * A separator is a white full-width line the height of the separator dimension. It goes before
     * a DV row that does not continue the previous order.
     */
    private ImageView createSeparatorView() {
        ImageView separatorView = new ImageView(this);
        separatorView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.separator)));
        separatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        return separatorView;
    }

    /*************************
     * REDIRECTS TO HOME VIEW *
     ************************/
    private void redirectToReservation(TimelineReservation imminentReservation) {
        if (TimelineType.ECTOR.name().equals(imminentReservation.getType())) {
            redirectToEctorReservation(imminentReservation.getRefOrder());
        } else {
            redirectToDriverReservation(imminentReservation.getRefOrder());
            Log.i(TAG, imminentReservation.getType() + " - redirectToActivity : cas non géré");
        }
    }

    private void redirectToEctorReservation(String orderId) {
        // The trampoline scheduler subscribes on the calling thread. The result is still delivered
        // on the main thread before navigating, and a failure is only logged.
        disposables.add(paymentService.fetchCard(this, orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ectorOutput -> {
                    navigateToEctorRecap(ectorOutput.getOrder());
                }, e -> {
                    Log.e(TAG, "redirectToEctorReservation", e);
                }));
    }

    private void redirectToDriverReservation(String recordId) {
        disposables.add(eligibilityLookup.getOrder(this, recordId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(getOrderOutput -> {
                    navigateToReservationDetails(getOrderOutput.getOrder(), true);
                }, e -> {
                    Log.e(TAG, "redirectToDriverReservation", e);
                }));
    }

    /**
     * Asks for calendar permission each time the home data arrives. A denial does nothing, and an
     * error is only logged.
     */
    private void checkCalendarPermission(TimelineOutput output) {
        disposables.add(this.permissionRequester.requestCalendarPermission(this)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hasCalendarPermission -> {
                    if (hasCalendarPermission) {
                        syncCalendar(output);
                    }
                }, e -> {
                    Log.e(TAG, "calendarPermission", e);
                }));
    }

    /**
     * Syncs only when the user's notification settings have the calendar enabled. It then marks
     * the CALENDAR parameter active and initialises CalendarHelper before synchronising this
     * timeline output, in that order.
     */
    private void syncCalendar(TimelineOutput output) {
        disposables.add(this.notificationRepository.fetchNotificationSettingsAlt(this)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(notificationPreferencesOutput -> {
                    if (notificationPreferencesOutput.getCalendarSetting()) {
                        ParameterEnum.CALENDAR.setActive(true);
                        CalendarHelper.init(this);
                        CalendarHelper.synchronize(output);

                    }
                }, e -> {
                    Log.e(TAG, "synchroCalendar: error", e);
                }));

    }


    /**
     * Replaces the app bar behavior with one whose canDrag returns false, so touches on the app
     * bar itself never scroll it. animateAppBar later finds this same behavior and drives its
     * offset.
     */
    private void setupAppBarBehavior() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);
    }

    private void setupNestedScrollView() {
        nestedScrollView.setupScrollHandling(this.toolbar, this.cardView, this.toolbarText, this.mAppBarLayout,
                this.coordinatorLayout, this.containerTitleTimeLine, this.mapFragment,
                this.titleCard, this.titleCardAnimate, this.titleCardAdd,
                this.descriptionCard, this.titleCardFindCar);
    }

    /**
     * The lint suppression covers the AppCompatDrawableManager call used below Lollipop.
     */
    @SuppressLint("RestrictedApi")
    private void setupNavigation() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Whatever branch runs, the item ends up checked before it is handled. The drawer
                // then closes and the options menu is rebuilt.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                menuItem.setChecked(true);
                handleMenuItem(menuItem);
                drawerLayout.closeDrawers();
                HomeActivity.this.invalidateOptionsMenu();
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_dehaze_bondiblue_24dp));
        } else {
            this.toolbar.setNavigationIcon(AppCompatDrawableManager.get().getDrawable(this, R.drawable.ic_dehaze_bondiblue_24dp));
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        // Opening the drawer records the MENU screen and two analytics events. Closing it adds
        // nothing beyond the default behavior.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, 0, 0) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                HomeActivity.this.trackScreen(ScreenPage.MENU);
                HomeActivity.this.trackEvent(AnalyticsEvent.HOME_BURGER_MENU);
                HomeActivity.this.trackEvent(AnalyticsEvent.COMMANDER_DI);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // With the drawer indicator disabled, the toggle shows the custom navigation icon set
        // above, and this listener opens the drawer from the start edge.
        drawerToggle.setToolbarNavigationClickListener(v -> {
            drawerLayout.openDrawer(GravityCompat.START, true);
        });

        drawerToggle.setDrawerIndicatorEnabled(false);
        // The listener is removed again in onDestroy.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }


    /**
     * Refreshes the profile from the injected handler and shows the formatted name in the drawer
     * header. The name is written only when both first and last name are non-empty; otherwise the
     * text view keeps its current text.
     */
    private void loadUsername() {
        disposables.add(profileRepository.updateProfileFromHandler(this, profileModelHandler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(returnedProfile -> {
                    TextView userNameTextView = (TextView) findViewById(R.id.username);
                    if (!Strings.isNullOrEmpty(returnedProfile.getFirstName()) && !Strings.isNullOrEmpty(returnedProfile.getLastName())) {
                        userNameTextView.setText(StringFormatUtils.formatNameWithInitial(returnedProfile.getLastName(), returnedProfile.getFirstName()));
                    }
                }, e -> {
                    Log.e(TAG, "setUpUsername", e);
                }));

    }

    /**
     * Hides both ETA animations, so each show method below starts from a state where at most one
     * loader is visible.
     */
    private void hideLoaders() {
        cardViewLocation.loaderEtaLoadingAnimation.setVisibility(View.GONE);
        cardViewLocation.loaderEtaFoundAnimation.setVisibility(View.GONE);
    }

    public void showEtaLoading() {
        hideLoaders();
        cardViewLocation.loaderEtaLoadingAnimation.setVisibility(View.VISIBLE);
        cardViewLocation.loaderEtaLoadingAnimation.playAnimation();
    }

    public void showEtaFound() {
        hideLoaders();
        cardViewLocation.loaderEtaFoundAnimation.setVisibility(View.VISIBLE);
        cardViewLocation.loaderEtaFoundAnimation.playAnimation();
    }


    /**
     * Each drawer entry below closes the drawer first, then tracks its event and shows its
     * full-screen modal.
     */
    @OnClick(R.id.my_account_container)
    public void onMyAccountClick() {
        drawerLayout.closeDrawers();
        trackEvent(AnalyticsEvent.BURGER_COMPTE);
        ModalAccountFragment accountFragment = ModalAccountFragment.applyFullScreen();
        ModalDisplayHelper.showDialog(getSupportFragmentManager(), accountFragment);
    }

    @OnClick(R.id.favorite_address_container)
    public void onFavoriteAddressClick() {
        drawerLayout.closeDrawers();
        trackEvent(AnalyticsEvent.BURGER_FAV);
        ModalFavoriteAddressFragment modalFragment = ModalFavoriteAddressFragment.applyFullScreen();
        ModalDisplayHelper.showDialog(getSupportFragmentManager(), modalFragment);
    }

    @OnClick(R.id.historic_orders_container)
    public void onHistoricOrdersClick() {
        drawerLayout.closeDrawers();
        trackEvent(AnalyticsEvent.BURGER_HISTORIQUE);
        ModalListOrdersFragment modalFragment = ModalListOrdersFragment.applyFullScreen();
        ModalDisplayHelper.showDialog(getSupportFragmentManager(), modalFragment);
    }

    /**
     * Logout asks for confirmation through a dialog that uses DeleteProfileDialog as its handler.
     */
    @OnClick(R.id.logout_container)
    public void onLogoutClick() {
        drawerLayout.closeDrawers();
        this.trackScreen(ScreenPage.LOGOUT);
        DialogUtils.show(this, DialogType.LOGOUT.getDialogInformations(this),
                new DeleteProfileDialog(this));
    }

    /**
     * Tutorial step 1 moves to step 2: both steps are hidden, then step 2 is shown, while the
     * container height animates over 400 ms to a fifth of the screen plus margin_tuto_step_2. For
     * example, on a 1920 px screen the target is 384 px plus that margin.
     */
    @OnClick(R.id.first_connection_step_1)
    public void onFirstConnectionFirstStepClick() {
        this.trackScreen(ScreenPage.HOME_TUTO2);
        hideFirstConnectionSteps();
        ViewGroup.LayoutParams layoutParams = this.viewContainer.getLayoutParams();
        int currentHeight = (int) (getScreenHeight(getBaseContext()) / 5 + getResources().getDimension(R.dimen.margin_tuto_step_2));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.viewContainer.getMeasuredHeight(), currentHeight);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            int animatedValue = (Integer) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams1 = viewContainer.getLayoutParams();
            layoutParams1.height = animatedValue;
            this.viewContainer.setLayoutParams(layoutParams1);
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
        this.viewContainer.setLayoutParams(layoutParams);
        this.firstConnectionSecondStepContainer.setVisibility(View.VISIBLE);
        FadeAnimationHelper.fadeIn(this, findTripsText, 200);
    }

    /**
     * Finishing the tutorial unlocks the drawer and clears FIRST_RUN, then tries the deferred
     * redirect to the imminent reservation, if one was loaded.
     */
    @OnClick(R.id.first_connection_step_2)
    public void onFirstConnectionSecondStepClick() {
        hideFirstConnectionSteps();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        PreferenceFlag.FIRST_RUN.saveBoolean(this, false);
        redirectIfNotFirstRun(imminentReservation);
    }


    /**
     * The first child of a NavigationView is expected to be its menu list. Both null checks just
     * skip hiding the scrollbar.
     */
    private void hideNavigationScrollbar(NavigationView navigationView) {
        if (navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * ######### onSaveInstanceState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Tracks the event for the chosen entry and opens its modal. The feedback entry opens an
     * external URI instead, and unknown ids are only logged and checked.
     */
    private void handleMenuItem(MenuItem item) {
        boolean onlyhelp = false;
        Log.d(TAG, "Sélection d'un élément du menu : " + item.getTitle());

        switch (item.getItemId()) {
            case R.id.nav_parameters:
                this.trackEvent(AnalyticsEvent.BURGER_PARAMS);
                ModalDisplayHelper.showDialog(getSupportFragmentManager(), ModalParametersFragment.applyFullScreen());
                break;
            case R.id.nav_cgu:
                this.trackEvent(AnalyticsEvent.BURGER_CGU);
                ModalDisplayHelper.showDialog(getSupportFragmentManager(), CguDialogFragment.applyFullScreen());
                break;
            case R.id.nav_feedback:
                this.trackEvent(AnalyticsEvent.BURGER_AVIS);
                showFeedbackForm();
                break;
            case R.id.nav_contact:
                this.trackEvent(AnalyticsEvent.BURGER_CONTACTS);
                ModalDisplayHelper.showDialog(getSupportFragmentManager(), ContactDialogFragment.applyFullScreen());
                break;
            case R.id.nav_faq:
                this.trackEvent(AnalyticsEvent.BURGER_FAQ);
                ModalDisplayHelper.showDialog(getSupportFragmentManager(), FaqDialogFragment.applyFullScreen());
                break;
            default:
                break;
        }

        item.setChecked(true);
        if ((onlyhelp)) {
            replaceFragment((BaseFragment) null);
        }

    }

    /**
     * ######### Menu inflating
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add clickable elements from action bar
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Use this method to detect when the user clicks the action bar elements.
     *
     * @param item item clicked on the action bar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //got action bar's clickable id
        int id = item.getItemId();

        //Settings as long as the item is clicked on the action bar
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //uncheck this view binding at the end of use
        unbinder.unbind();

        if (disposables != null) {
            disposables.dispose();
        }

        // Removes whichever toggle is current, the home toggle or the tutorial one, from the
        // drawer.
        drawerLayout.removeDrawerListener(drawerToggle);

        isAlive = false;
    }

    /**
     * Builds the feedback form URI and opens it with ACTION_VIEW. If building the URI fails, the
     * error is only logged.
     */
    private void showFeedbackForm() {

        this.trackScreen(ScreenPage.MENU_AVIS);

        disposables.add(contactFormUrlBuilder.buildContactFormUri().subscribe(uri -> {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }, e -> {
            Log.e(TAG, "showFormFeedback prb uri");
        }));
    }

    /**
     * An ETA of 15 or less shows the estimate text and the found animation in place of the pickup
     * address. For example, 15 shows the estimate and 16 shows the address.
     */
    public void updateEta(int eta) {
        if (eta <= 15) {
            cardViewLocation.descriptionCardLayout.setVisibility(View.VISIBLE);
            cardViewLocation.addressPEC.setVisibility(View.GONE);
            descriptionCard.setText(getString(R.string.nearTimeEstimate, eta));
            showEtaFound();
        } else {
            cardViewLocation.descriptionCardLayout.setVisibility(View.GONE);
            cardViewLocation.addressPEC.setVisibility(View.VISIBLE);
        }
    }


    public CardViewSnippet getCardViewSnippet() {
        return cardViewSnippet;
    }

    @OnClick(R.id.button_action_timeline)
    public void expandTimeline() {
        this.trackEvent(AnalyticsEvent.HOME_MAP);
        // Expanding the map moves the timeline to BOTTOM. The scroll view then reports that
        // position, and the timeline button is hidden.
        moveToBottom(true);
    }

    @OnClick(R.id.toolbar)
    public void onClickToolbar(View view) {
        this.trackEvent(AnalyticsEvent.HOME_TABBAR);
        navigateToDriverReservation();
    }

    @OnClick({R.id.card_position, R.id.card_view_location})
    public void onCardPositionClick(View view) {
        Address address = mapFragment.getCurrentAddress();
        if (mapFragment != null) {
            // When the pin is hidden, the address is wrapped in MyLocationAddress. When the pin is
            // visible, the raw address under it is passed. Both start the driver reservation path.
            if (isPinHidden()) {
                navigateToReservation(ReservationPath.CHAUFFEUR, new MyLocationAddress(address));
            } else {
                navigateToReservation(ReservationPath.CHAUFFEUR, address);
            }
        } else {
            Log.w(TAG, "onCardPositionClick: cannot get currect address");
        }
    }

    @OnClick(R.id.button_recenter)
    public void recenter(View view) {
        // The refresh runs only when the map fragment is attached to this activity.
        if (mapFragment.isAdded()) {
            mapFragment.refreshMap();
        }
    }


    /**
     * A null address always hides the location card, whatever visibility was requested. Otherwise
     * the card shows the first address line.
     */
    public void setAddressCard(int visibility, Address address) {
        if (address != null) {
            cardViewLocation.setAddressValue(address.getAddressLine(0));
            cardViewLocation.setVisibility(visibility);
        } else {
            cardViewLocation.setVisibility(View.GONE);
        }
    }

    public void setPinVisibility(int visibility) {
        pin.setVisibility(visibility);
    }

    public void setCardSnippetVisibility(int visibility) {
        cardViewSnippet.setVisibility(visibility);
    }

    public int getCardSnippetVisibility() {
        return cardViewSnippet.getVisibility();
    }

    /**
     * Animates the offset of the app bar behavior with deceleration over 400 ms, relaying out the
     * app bar on each frame. It does nothing when no behavior is set, and setupAppBarBehavior sets
     * one in onCreate.
     */
    public void animateAppBar(AppBarLayout appbar, int yCenterMapPoint, boolean isFromCurrentPosition) {

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();

        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {

            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    behavior.setTopAndBottomOffset((int) animator.getAnimatedValue());
                    appbar.requestLayout();
                }
            });

            if (isFromCurrentPosition) {
                // The start value is the scroll view's Y minus the screen height plus the timeline
                // header dimension. The end value is 100 minus yCenterMapPoint, so a 1920 px
                // screen (a point of 384) ends at -284.
                valueAnimator.setIntValues((int) nestedScrollView.getY() - getScreenHeight(getBaseContext()) + (int) getResources().getDimension(R.dimen.timeline_header), 100 + -(yCenterMapPoint));
            } else {
                valueAnimator.setIntValues(0, 100 + -(yCenterMapPoint));
            }


            valueAnimator.setDuration(400);
            valueAnimator.start();
        }
    }

    /**
     * Animates the toolbar top margin from its current value to margin_m over 400 ms. On the first
     * LOAD call this starts from the negative margin set in onCreate.
     */
    public void animateToolbarMargin() {
        if (this.toolbar != null) {
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();

            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                params.topMargin = (int) valueAnimator1.getAnimatedValue();
                try {
                    toolbar.requestLayout();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

            });
            valueAnimator.setIntValues(params.topMargin, (int) getResources().getDimension(R.dimen.margin_m));
            valueAnimator.setDuration(400);
            valueAnimator.start();
        }

    }


    /**
     * Only a true argument moves the timeline down, to BOTTOM.
     */
    public void moveToBottom(boolean isExpandMap) {
        if (isExpandMap) {
            nestedScrollView.moveToPosition(NestedScrollViewStep.ScrollPosition.BOTTOM, mAppBarLayout, coordinatorLayout, cardView, toolbar, toolbarText, titleCard, titleCardAnimate, titleCardAdd,
                    descriptionCard, titleCardFindCar);
        }
    }


    /**
     * MIDDLE puts the full-height timeline button back and animates the app bar from its current
     * position. BOTTOM and TOP hide that button. LOAD slides the toolbar in and animates the app
     * bar starting from offset 0. Both animations use a fifth of the screen height.
     */
    public void onTimelinePositionChanged(NestedScrollViewStep.ScrollPosition position) {
        Log.d(TAG, "initButtonActionTimeline: " + position);
        switch (position) {
            case MIDDLE:
                positionButtonActionTimeline();
                animateAppBar(mAppBarLayout, getScreenHeight(getBaseContext()) / 5, true);
                break;
            case BOTTOM:
                buttonActionTimeline.setVisibility(View.GONE);
                break;
            case TOP:
                buttonActionTimeline.setVisibility(View.GONE);
                break;
            case LOAD:
                animateToolbarMargin();
                animateAppBar(mAppBarLayout, getScreenHeight(getBaseContext()) / 5, false);
                break;
            default:
                break;
        }
    }

    /**
     * Places the tap target over the map area: its top margin is the timeline header dimension,
     * and its height is the screen minus a fifth of it (integer division). For example, 1920 gives
     * 1920 - 384 = 1536 px.
     */
    private void positionButtonActionTimeline() {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) buttonActionTimeline.getLayoutParams();
        p.topMargin = (int) getResources().getDimension(R.dimen.timeline_header);
        p.height = getScreenHeight(getBaseContext()) - getScreenHeight(getBaseContext()) / 5;
        buttonActionTimeline.setLayoutParams(p);
        buttonActionTimeline.setVisibility(View.VISIBLE);
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // Identifies this screen to the base activity.
        return ScreenPage.HOME;
    }

    public boolean isPinHidden() {
        // INVISIBLE and GONE both count as hidden, and onCardPositionClick chooses its address
        // type based on this.
        return pin.getVisibility() != View.VISIBLE;
    }
}
