/*
 * Builds the app's dependency graph and fills the injected members of its activities, fragments,
 * views, dialogs and services. A Builder collects five module objects and supplies defaults for
 * four of them. The private constructor then runs initialize once, which assigns every provider
 * and injector field in dependency order. Shared dependencies are wrapped in DoubleCheck so each
 * is created on first use and reused by every injector that holds it. Each inject overload
 * forwards its argument to the matching injector, or to a no-op injector for the two types with no
 * members, so a provider field must be assigned before any later factory or injector that captures
 * it.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.idcab.IdcabRepository;
import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.logout.LogoutService;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.timeline.TimelineService;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.model.urlstore.UrlStore;
import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.ui._0_admin.AdminActivity_MembersInjector;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity_MembersInjector;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity_MembersInjector;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity_MembersInjector;
import com.quavinia.idpass.ui._1_tutorial.TutorialFirstActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialFirstActivity_MembersInjector;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment_MembersInjector;
import com.quavinia.idpass.ui._2_connection.idpass.CodeNotReceivedFragment;
import com.quavinia.idpass.ui._2_connection.idpass.CodeNotReceivedFragment_MembersInjector;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment_MembersInjector;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassConnectionFragment_MembersInjector;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountActivationFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity_MembersInjector;
import com.quavinia.idpass.ui._3_home._0_map.MapFragment;
import com.quavinia.idpass.ui._3_home._0_map.MapFragmentMembersInjector;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._1_trips.PageTripFragment;
import com.quavinia.idpass.ui._3_home._1_trips.PageTripFragmentMembersInjector;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragmentMembersInjector;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragmentMembersInjector;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragmentMembersInjector;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragmentMembersInjector;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragmentInjector;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.destination.FavoriteDestinationFragment;
import com.quavinia.idpass.ui._4_reservation.driver.destination.FavoriteDestinationFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.destination.SearchDestinationFragment;
import com.quavinia.idpass.ui._4_reservation.driver.destination.SearchDestinationFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDAFragment;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDAFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDIFragment;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDIFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.payment.AbstractReservationPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.AbstractReservationPaymentActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.payment.CryptoPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.CryptoPaymentActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationPaymentActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.wait.WaitImmediateDepartureActivity;
import com.quavinia.idpass.ui._4_reservation.driver.wait.WaitImmediateDepartureActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFinishedFragment;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFinishedFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFragment;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment_MembersInjector;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView_MembersInjector;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView_MembersInjector;
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialog;
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialogMembersInjector;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialog;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialogMembersInjector;
import com.quavinia.idpass.ui.components.dialog.EctorRecapDialogAction;
import com.quavinia.idpass.ui.components.dialog.DialogMembersInjector;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragmentMembersInjector;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragmentMembersInjector;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView;
import com.quavinia.idpass.ui.components.parameter.ParameterItemViewInjector;
import com.quavinia.idpass.ui.components.view.contact.CallItemView;
import com.quavinia.idpass.ui.components.view.contact.CallItemView_MembersInjector;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView_MembersInjector;
import com.quavinia.idpass.ui.components.view.faq.FaqItemView;
import com.quavinia.idpass.ui.components.view.faq.FaqItemViewMembersInjector;
import com.quavinia.idpass.ui.components.view.favoriteaddress.FavoriteAddressView;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.PreferenceFlagMembersInjector;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService_MembersInjector;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService_MembersInjector;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.api.ApplicationApi;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import com.quavinia.idpass.ws.api.CustomerApi;
import com.quavinia.idpass.ws.api.DeviceApi;
import com.quavinia.idpass.ws.api.DisconnectApi;
import com.quavinia.idpass.ws.api.EligibilityApi;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.api.NotificationsApi;
import com.quavinia.idpass.ws.api.OrdersApi;
import com.quavinia.idpass.ws.api.PartnerApi;
import com.quavinia.idpass.ws.api.PreferencesApi;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.api.TimelineApi;
import com.quavinia.idpass.ws.api.ZipcarApi;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements ActivityInjector with one inject overload per injectable type. The constructor is
 * private, so an instance comes only from Builder.build, and every field is assigned before build
 * returns.
 */
public final class DaggerAppComponent implements ActivityInjector {
  /**
   * Passed to every API provider in initialize, including the three that take nothing else but
   * their module, so it must be the first provider created.
   */
  private Provider<NoNetworkErrorHandler> client;
  private Provider<Gson> gson;
  /**
   * The only provider built from contextModule, which is the one module build() will not default.
   * It feeds the four model handlers that also take gson, and the PreferenceFlag injector.
   */
  private Provider<SharedPreferences> sharedPreferences;
  /**
   * The most widely shared dependency: most API factories take it to build their clients, and many
   * injectors and services read it directly. Since it is cached, every reader shares one handler
   * per component.
   */
  private Provider<ProfileModelHandler> profileModelHandler;
  private Provider<IdcabApi> idcabApi;
  private Provider<CodePromo> codePromo;
  private Provider<BookingRepository> bookingRepository;
  private Provider<BookingApi> bookingApi;
  private Provider<StripePaymentService> stripePaymentService;
  private Provider<GetContentModelHandler> getContentModelHandler;
  /**
   * Injector fields are not wrapped in DoubleCheck. Each is created once in initialize and holds
   * the providers it was given, so every injectMembers call pulls instances from those providers,
   * and cached ones are shared across all injected objects.
   */
  private MembersInjector<AbstractReservationPaymentActivity> abstractReservationPaymentActivityInjector;
  private Provider<CheckVersionApi> checkVersionApi;
  private Provider<AuthenticateApi> authenticateApi;
  private Provider<DeviceApi> deviceApi;
  private Provider<FidSynchronizer> fidSynchronizer;
  private Provider<UrlStore> urlStore;
  private MembersInjector<SplashScreenActivity> splashScreenActivityInjector;
  private MembersInjector<AdminActivity> adminActivityInjector;
  private Provider<PermissionRequester> permissionRequester;
  private MembersInjector<TutorialFirstActivity> tutorialFirstActivityInjector;
  private MembersInjector<TutorialActivity> tutorialActivityInjector;
  private Provider<ContactFormUrlBuilder> contactFormUrlBuilder;
  private Provider<TimelineApi> timelineApi;
  private Provider<TimelineModelHandler> timelineModelHandler;
  private Provider<TimelineService> timelineService;
  private Provider<EligibilityApi> eligibilityApi;
  private Provider<CustomerApi> customerApi;
  private Provider<ProfileRepository> profileRepository;
  private Provider<PaymentMethodService> paymentMethodService;
  private Provider<EligibilityLookup> eligibilityLookup;
  private Provider<PreferencesApi> preferencesApi;
  private Provider<NotificationRepository> notificationRepository;
  private Provider<StationsApi> stationsApi;
  private Provider<MapMarkerManager> mapMarkerManager;
  private MembersInjector<HomeActivity> homeActivityInjector;
  private Provider<OrderDistanceRepository> orderDistanceRepository;
  private MembersInjector<DetailsReservationActivity> detailsReservationActivityInjector;
  private MembersInjector<DetailPaymentActivity> detailPaymentActivityInjector;
  private Provider<MapsDirectionsService> mapsDirectionsService;
  private MembersInjector<ResultActivity> resultActivityInjector;
  private MembersInjector<CryptoPaymentActivity> cryptoPaymentActivityInjector;
  private MembersInjector<ReservationPaymentActivity> reservationPaymentActivityInjector;
  private MembersInjector<WaitImmediateDepartureActivity> waitImmediateDepartureActivityInjector;
  private Provider<PartnerApi> partnerApi;
  private Provider<IdcabRepository> idcabRepository;
  private MembersInjector<NotationActivity> notationActivityInjector;
  private Provider<TravelOfferService> travelOfferService;
  private MembersInjector<EctorAddressActivity> ectorAddressActivityInjector;
  private Provider<PriceOptionsRepository> priceOptionsRepository;
  private MembersInjector<EctorDetailReservationActivity> ectorDetailReservationActivityInjector;
  private MembersInjector<ChoiceCreditCardEctorActivity> choiceCreditCardEctorActivityInjector;
  private MembersInjector<EctorRecapReservationActivity> ectorRecapReservationActivityInjector;
  private Provider<AccountApi> accountApi;
  private MembersInjector<IdPassConnectionFragment> idPassConnectionFragmentInjector;
  private MembersInjector<CodeNotReceivedFragment> codeNotReceivedFragmentInjector;
  private MembersInjector<PageTripFragment> pageTripFragmentInjector;
  private MembersInjector<IdPassActivationFragment> idPassActivationFragmentInjector;
  private MembersInjector<GrandVoyageurConnectionFragment> grandVoyageurConnectionFragmentInjector;
  private MembersInjector<IdPassAccountActivationFragment> idPassAccountActivationFragmentInjector;
  private MembersInjector<FicheReservationDAFragment> ficheReservationDAFragmentInjector;
  private MembersInjector<ReservationDriverFragment> reservationDriverFragmentInjector;
  private MembersInjector<ReservationEctorFragment> reservationEctorFragmentInjector;
  private MembersInjector<FicheReservationDIFragment> ficheReservationDIFragmentInjector;
  private Provider<OrdersApi> ordersApi;
  private Provider<FinishedOrdersModelHandler> finishedOrdersModelHandler;
  private Provider<FinishedOrdersService> finishedOrdersService;
  private MembersInjector<FavoriteDestinationFragment> favoriteDestinationFragmentInjector;
  private MembersInjector<SearchDestinationFragment> searchDestinationFragmentInjector;
  private MembersInjector<BookingPromoCodeFragment> bookingPromoCodeFragmentInjector;
  private MembersInjector<EctorPromoCodeFragment> ectorPromoCodeFragmentInjector;
  private MembersInjector<EctorRecapReservationFragment> ectorRecapReservationFragmentInjector;
  private MembersInjector<MapFragment> mapFragmentInjector;
  private MembersInjector<ModalListOrdersFragment> modalListOrdersFragmentInjector;
  private MembersInjector<ModalAccountFragment> modalAccountFragmentInjector;
  private MembersInjector<ModalParametersFragment> modalParametersFragmentInjector;
  private MembersInjector<EctorRecapReservationFinishedFragment> ectorRecapReservationFinishedFragmentInjector;
  private MembersInjector<ModalFavoriteAddressFragment> modalFavoriteAddressFragmentInjector;
  private MembersInjector<FavoriteNameFragment> favoriteNameFragmentInjector;
  private Provider<ZipcarApi> zipcarApi;
  private Provider<ServiceFacade> serviceFacade;
  private MembersInjector<ReservationLocationFragment> reservationLocationFragmentInjector;
  private MembersInjector<ParameterItemView> parameterItemViewInjector;
  private MembersInjector<ContactIdcabView> contactIdcabViewInjector;
  private MembersInjector<CallItemView> callItemViewInjector;
  private MembersInjector<FaqItemView> faqItemViewInjector;
  private MembersInjector<EctorRecapDialogAction> ectorRecapDialogActionInjector;
  private Provider<DisconnectApi> disconnectApi;
  private Provider<LogoutService> logoutService;
  private MembersInjector<DeleteProfileDialog> deleteProfileDialogInjector;
  private MembersInjector<DeleteCreditCardDialog> deleteCreditCardDialogInjector;
  private MembersInjector<PreferenceFlag> preferenceFlagInjector;
  private MembersInjector<TimelineDVView> timelineDVViewInjector;
  private MembersInjector<TimelineOrderView> timelineOrderViewInjector;
  private MembersInjector<ReservationActivity> reservationActivityInjector;
  private Provider<ApplicationApi> applicationApi;
  private MembersInjector<RegistrationIntentService> registrationIntentServiceInjector;
  private Provider<NotificationsApi> notificationsApi;
  private MembersInjector<DeepLinkActivity> deepLinkActivityInjector;
  private MembersInjector<MyGcmListenerService> myGcmListenerServiceInjector;

  /**
   * Only Builder.build calls this, after all modules are set, so the builder is non-null in
   * practice. The assert below runs only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    // With assertions off, a null builder would instead fail inside initialize on the first module
    // read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, and each component built from it owns its own set of cached
   * providers, so two components never share singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Every create call receives the field's current value rather
   * than a lookup, so a provider read before its own assignment would be passed as null. The order
   * of these lines is therefore part of the contract, and a new dependency must be placed after
   * everything it takes.
   */
  private void initialize(final Builder builder) {
    // client comes first because nearly every *Api factory below takes it.
    this.client = DoubleCheck.provider(ProvidesCoreFactory.create(builder.appModule));
    // Shared by the four model handler factories below, which each take gson and sharedPreferences
    // together.
    this.gson = DoubleCheck.provider(ProvidesGsonFactory.create(builder.jsonModule));
    // contextModule is guaranteed non-null here, because build() throws before constructing the
    // component when it is missing.
    this.sharedPreferences = DoubleCheck.provider(PreferencesFactory.create(builder.contextModule));
    // Needs gson and sharedPreferences, which is why those two are assigned on the lines just
    // above.
    this.profileModelHandler = DoubleCheck.provider(ProfileHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    // Takes the cached client and profileModelHandler. It is later read by bookingRepository,
    // eligibilityLookup and orderDistanceRepository, so it must stay ahead of all three.
    this.idcabApi = DoubleCheck.provider(ProvidesIdcabApiFactory.create(builder.appModule, client, profileModelHandler));
    // codePromo must be assigned before bookingRepository here and before eligibilityLookup further
    // down. It is also passed on its own to the ReservationActivity injector.
    this.codePromo = DoubleCheck.provider(CodePromoFactory.create(builder.prefsModule));
    // Read by four payment injectors: the abstract payment, detail payment, crypto payment and
    // reservation payment activities.
    this.bookingRepository = DoubleCheck.provider(ProvidesBookingRepositoryFactory.create(builder.serviceModule, idcabApi, profileModelHandler, codePromo));
    // The source for stripePaymentService, paymentMethodService and, indirectly,
    // priceOptionsRepository, so it must precede all three.
    this.bookingApi = DoubleCheck.provider(ProvidesBookingApiFactory.create(builder.appModule, client, profileModelHandler));
    // Read by both payment activity injectors, by priceOptionsRepository, and by the ector detail,
    // card choice and credit-card deletion injectors. All of them share one cached instance.
    this.stripePaymentService = DoubleCheck.provider(ProvidesStripePaymentServiceFactory.create(builder.serviceModule, bookingApi));
    // Third handler built from gson and sharedPreferences. Many later providers and injectors read
    // it, including authenticateApi and fidSynchronizer just below.
    this.getContentModelHandler = DoubleCheck.provider(GetContentHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    // Takes bookingRepository, stripePaymentService and getContentModelHandler, all assigned above. The
    // ReservationPaymentActivity injector further down takes the same three in the same order.
    this.abstractReservationPaymentActivityInjector = AbstractReservationPaymentActivity_MembersInjector.create(bookingRepository, stripePaymentService, getContentModelHandler);
    // checkVersionApi, deviceApi and accountApi are built from client alone. Most other API
    // factories here also take profileModelHandler.
    this.checkVersionApi = DoubleCheck.provider(ProvidesCheckVersionApiFactory.create(builder.appModule, client));
    this.authenticateApi = DoubleCheck.provider(ProvidesAuthenticateApiFactory.create(builder.appModule, client, getContentModelHandler));
    this.deviceApi = DoubleCheck.provider(ProvidesDeviceApiFactory.create(builder.appModule, client));
    // Combines three APIs and two handlers, all assigned above. Both the splash and tutorial
    // injectors hold this one cached synchronizer.
    this.fidSynchronizer = DoubleCheck.provider(ProvidesMultiServiceFactory.create(builder.serviceModule, checkVersionApi, authenticateApi, deviceApi, getContentModelHandler, profileModelHandler));
    // Built from prefsModule alone. The splash and notation injectors read it.
    this.urlStore = DoubleCheck.provider(UrlStoreFactory.create(builder.prefsModule));
    this.splashScreenActivityInjector = SplashScreenActivity_MembersInjector.create(fidSynchronizer, urlStore);
    this.adminActivityInjector = AdminActivity_MembersInjector.create(getContentModelHandler);
    // Takes no other provider. Many injectors share it: tutorial-first, home, details reservation,
    // ector recap activity, map fragment, modal parameters and the parameter item view.
    this.permissionRequester = DoubleCheck.provider(ProvidesBaseFactory.create(builder.serviceModule));
    this.tutorialFirstActivityInjector = TutorialFirstActivity_MembersInjector.create(permissionRequester);
    this.tutorialActivityInjector = TutorialActivity_MembersInjector.create(fidSynchronizer, profileModelHandler);
    // Needs both getContentModelHandler and profileModelHandler. Only the home activity injector
    // reads it.
    this.contactFormUrlBuilder = DoubleCheck.provider(ProvidesGetContentProfileFactory.create(builder.serviceModule, getContentModelHandler, profileModelHandler));
    this.timelineApi = DoubleCheck.provider(TimelineApiFactory.create(builder.appModule, client, profileModelHandler));
    // Besides timelineService, logoutService reads this handler at the end of initialize. Logout
    // and the timeline therefore share one instance.
    this.timelineModelHandler = DoubleCheck.provider(TimelineHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    // The timeline API and its handler must both exist before this line.
    this.timelineService = DoubleCheck.provider(ProvidesTimelineServiceFactory.create(builder.serviceModule, timelineApi, timelineModelHandler));
    this.eligibilityApi = DoubleCheck.provider(ProvidesEligibilityApiFactory.create(builder.appModule, client, profileModelHandler));
    this.customerApi = DoubleCheck.provider(ProvidesCustomerApiFactory.create(builder.appModule, client, profileModelHandler));
    // Read by six injectors: home, favorite destination, modal account, modal favorite address,
    // favorite name and reservation location.
    this.profileRepository = DoubleCheck.provider(ProvidesProfileRepositoryFactory.create(builder.serviceModule, customerApi, profileModelHandler));
    // paymentMethodService and stripePaymentService are both built from bookingApi, but they are
    // separate providers.
    this.paymentMethodService = DoubleCheck.provider(CatalogPresenterFactory.create(builder.serviceModule, bookingApi));
    // Needs idcabApi, getContentModelHandler and codePromo. Nine injectors hold it, from the home
    // activity through to the push listener service at the end of initialize.
    this.eligibilityLookup = DoubleCheck.provider(ProvidesEligibilityLookupFactory.create(builder.serviceModule, idcabApi, getContentModelHandler, codePromo));
    this.preferencesApi = DoubleCheck.provider(PreferencesApiFactory.create(builder.appModule, client, profileModelHandler));
    // Built from preferencesApi only. The home, modal parameters and parameter item view injectors
    // share it.
    this.notificationRepository = DoubleCheck.provider(NotificationPresenterFactory.create(builder.serviceModule, preferencesApi));
    // Feeds mapMarkerManager and travelOfferService, and is also passed directly to the favorite
    // destination injector.
    this.stationsApi = DoubleCheck.provider(StationsApiFactory.create(builder.appModule, client, profileModelHandler));
    // One MapMarkerManager for the whole component: the origin HomeActivity sets reaches MapFragment
    // and the destination screens through it.
    this.mapMarkerManager = DoubleCheck.provider(OrdersRepositoryFactory.create(builder.serviceModule, stationsApi));
    // Takes ten providers by position, so the argument order must match the injector's create
    // signature, and each of the ten must already be assigned. It therefore has to stay below
    // mapMarkerManager.
    this.homeActivityInjector = HomeActivity_MembersInjector.create(profileModelHandler, contactFormUrlBuilder, timelineService, eligibilityApi, profileRepository, paymentMethodService, eligibilityLookup, permissionRequester, notificationRepository, mapMarkerManager);
    // Needs idcabApi and getContentModelHandler. The details reservation, FicheReservationDI and
    // map fragment injectors read it.
    this.orderDistanceRepository = DoubleCheck.provider(ContentPresenterFactory.create(builder.serviceModule, idcabApi, getContentModelHandler));
    this.detailsReservationActivityInjector = DetailsReservationActivity_MembersInjector.create(orderDistanceRepository, permissionRequester);
    this.detailPaymentActivityInjector = DetailPaymentActivity_MembersInjector.create(profileModelHandler, bookingRepository);
    // Needs nothing but its module. The result, notation, FicheReservationDA and
    // FicheReservationDI injectors share it.
    this.mapsDirectionsService = DoubleCheck.provider(OrdersHelperFactory.create(builder.serviceModule));
    this.resultActivityInjector = ResultActivity_MembersInjector.create(mapsDirectionsService);
    this.cryptoPaymentActivityInjector = CryptoPaymentActivity_MembersInjector.create(bookingRepository);
    // Because the providers are the same cached objects, both payment injectors hand their screens
    // identical repository, payment service and handler instances.
    this.reservationPaymentActivityInjector = ReservationPaymentActivity_MembersInjector.create(bookingRepository, stripePaymentService, getContentModelHandler);
    this.waitImmediateDepartureActivityInjector = WaitImmediateDepartureActivity_MembersInjector.create(eligibilityLookup);
    this.partnerApi = DoubleCheck.provider(PartnerApiFactory.create(builder.appModule, client, profileModelHandler));
    // Built from partnerApi, which is assigned just before it. Only the notation injector reads
    // it.
    this.idcabRepository = DoubleCheck.provider(ProvidesIdcabRepositoryFactory.create(builder.serviceModule, partnerApi));
    this.notationActivityInjector = NotationActivity_MembersInjector.create(mapsDirectionsService, idcabRepository, profileModelHandler, urlStore);
    // Built from stationsApi, not from a dedicated API. It must precede priceOptionsRepository
    // and every injector that takes it.
    this.travelOfferService = DoubleCheck.provider(ProvidesTravelOfferServiceFactory.create(builder.serviceModule, stationsApi));
    this.ectorAddressActivityInjector = EctorAddressActivity_MembersInjector.create(travelOfferService);
    // Takes bookingApi, travelOfferService and stripePaymentService, so it must follow the line
    // above it.
    this.priceOptionsRepository = DoubleCheck.provider(SearchPresenterFactory.create(builder.serviceModule, bookingApi, travelOfferService, stripePaymentService));
    // priceOptionsRepository was assigned on the previous line, and this injector is its first
    // reader.
    this.ectorDetailReservationActivityInjector = EctorDetailReservationActivity_MembersInjector.create(priceOptionsRepository, stripePaymentService);
    this.choiceCreditCardEctorActivityInjector = ChoiceCreditCardEctorActivity_MembersInjector.create(stripePaymentService);
    this.ectorRecapReservationActivityInjector = EctorRecapReservationActivity_MembersInjector.create(permissionRequester);
    // Takes only client. Four connection and activation fragment injectors read it.
    this.accountApi = DoubleCheck.provider(ProvidesCoreServiceFactory.create(builder.appModule, client));
    this.idPassConnectionFragmentInjector = IdPassConnectionFragment_MembersInjector.create(accountApi);
    this.codeNotReceivedFragmentInjector = CodeNotReceivedFragment_MembersInjector.create(accountApi, profileModelHandler);
    this.pageTripFragmentInjector = PageTripFragmentMembersInjector.create(profileModelHandler);
    this.idPassActivationFragmentInjector = IdPassActivationFragment_MembersInjector.create(accountApi, profileModelHandler);
    // The one fragment injector that takes authenticateApi, together with both content and profile
    // handlers.
    this.grandVoyageurConnectionFragmentInjector = GrandVoyageurConnectionFragment_MembersInjector.create(authenticateApi, getContentModelHandler, profileModelHandler);
    this.idPassAccountActivationFragmentInjector = IdPassAccountActivationFragment_MembersInjector.create(getContentModelHandler, accountApi);
    this.ficheReservationDAFragmentInjector = FicheReservationDAFragment_MembersInjector.create(eligibilityLookup, mapsDirectionsService);
    this.reservationDriverFragmentInjector = ReservationDriverFragmentInjector.create(eligibilityLookup, getContentModelHandler);
    // Needs both priceOptionsRepository and travelOfferService, so it must follow both.
    this.reservationEctorFragmentInjector = ReservationEctorFragment_MembersInjector.create(priceOptionsRepository, travelOfferService);
    this.ficheReservationDIFragmentInjector = FicheReservationDIFragment_MembersInjector.create(orderDistanceRepository, mapsDirectionsService);
    // Read only by finishedOrdersService on the next lines.
    this.ordersApi = DoubleCheck.provider(OrdersApiFactory.create(builder.appModule, client, profileModelHandler));
    // The fourth handler built from gson and sharedPreferences. finishedOrdersService below takes it, and
    // so does logoutService.
    this.finishedOrdersModelHandler = DoubleCheck.provider(FinishedOrdersFactory.create(builder.prefsModule, gson, sharedPreferences));
    // Shared by the favorite destination and modal list-of-orders injectors.
    this.finishedOrdersService = DoubleCheck.provider(FinishedOrdersPresenterFactory.create(builder.serviceModule, ordersApi, finishedOrdersModelHandler));
    // Takes five providers, including both mapMarkerManager and stationsApi. finishedOrdersService must
    // therefore be assigned before this line.
    this.favoriteDestinationFragmentInjector = FavoriteDestinationFragment_MembersInjector.create(mapMarkerManager, stationsApi, profileRepository, travelOfferService, finishedOrdersService);
    this.searchDestinationFragmentInjector = SearchDestinationFragment_MembersInjector.create(travelOfferService);
    this.bookingPromoCodeFragmentInjector = BookingPromoCodeFragmentMembersInjector.create(eligibilityLookup);
    this.ectorPromoCodeFragmentInjector = EctorPromoCodeFragmentMembersInjector.create(priceOptionsRepository);
    this.ectorRecapReservationFragmentInjector = EctorRecapReservationFragment_MembersInjector.create(priceOptionsRepository, getContentModelHandler);
    // Takes five providers. Injection reuses the same cached mapMarkerManager that the home
    // activity injector received.
    this.mapFragmentInjector = MapFragmentMembersInjector.create(mapMarkerManager, permissionRequester, orderDistanceRepository, eligibilityLookup, getContentModelHandler);
    this.modalListOrdersFragmentInjector = ModalListOrdersFragmentMembersInjector.create(finishedOrdersService);
    this.modalAccountFragmentInjector = ModalAccountFragment_MembersInjector.create(profileModelHandler, profileRepository);
    this.modalParametersFragmentInjector = ModalParametersFragmentMembersInjector.create(notificationRepository, permissionRequester);
    this.ectorRecapReservationFinishedFragmentInjector = EctorRecapReservationFinishedFragment_MembersInjector.create(getContentModelHandler);
    this.modalFavoriteAddressFragmentInjector = ModalFavoriteAddressFragmentMembersInjector.create(profileRepository);
    this.favoriteNameFragmentInjector = FavoriteNameFragmentMembersInjector.create(profileRepository);
    // zipcarApi feeds only serviceFacade, and serviceFacade feeds only the reservation location
    // injector two lines down.
    this.zipcarApi = DoubleCheck.provider(ZipcarApiFactory.create(builder.appModule, client, profileModelHandler));
    this.serviceFacade = DoubleCheck.provider(ProvidesServiceFacadeFactory.create(builder.serviceModule, zipcarApi));
    this.reservationLocationFragmentInjector = ReservationLocationFragment_MembersInjector.create(profileRepository, serviceFacade);
    this.parameterItemViewInjector = ParameterItemViewInjector.create(notificationRepository, permissionRequester);
    this.contactIdcabViewInjector = ContactIdcabView_MembersInjector.create(profileModelHandler, getContentModelHandler);
    this.callItemViewInjector = CallItemView_MembersInjector.create(getContentModelHandler);
    this.faqItemViewInjector = FaqItemViewMembersInjector.create(getContentModelHandler);
    // The injector for EctorRecapDialogAction is created through DialogMembersInjector and
    // receives only priceOptionsRepository.
    this.ectorRecapDialogActionInjector = DialogMembersInjector.create(priceOptionsRepository);
    this.disconnectApi = DoubleCheck.provider(ProvidesDisconnectApiFactory.create(builder.appModule, client, profileModelHandler));
    // Needs disconnectApi plus three handlers: profile, timeline and finished orders. All three
    // were assigned earlier, so the handlers logout works on are the same ones the screens use.
    this.logoutService = DoubleCheck.provider(TimelinePresenterFactory.create(builder.serviceModule, disconnectApi, profileModelHandler, timelineModelHandler, finishedOrdersModelHandler));
    // The profile deletion dialog gets both the profile handler and the cached logoutService built
    // just above.
    this.deleteProfileDialogInjector = DeleteProfileDialogMembersInjector.create(profileModelHandler, logoutService);
    this.deleteCreditCardDialogInjector = DeleteCreditCardDialogMembersInjector.create(stripePaymentService);
    // Receives the raw SharedPreferences provider rather than a model handler.
    this.preferenceFlagInjector = PreferenceFlagMembersInjector.create(sharedPreferences);
    this.timelineDVViewInjector = TimelineDVView_MembersInjector.create(eligibilityApi, paymentMethodService, eligibilityLookup);
    this.timelineOrderViewInjector = TimelineOrderView_MembersInjector.create(paymentMethodService, eligibilityLookup);
    this.reservationActivityInjector = ReservationActivity_MembersInjector.create(codePromo);
    // applicationApi and notificationsApi are each read by one injector only, and are assigned just
    // before it.
    this.applicationApi = DoubleCheck.provider(ProvidesApplicationApiFactory.create(builder.appModule, client, profileModelHandler));
    // applicationApi, assigned on the previous line, is this injector's only dependency.
    this.registrationIntentServiceInjector = RegistrationIntentService_MembersInjector.create(applicationApi);
    this.notificationsApi = DoubleCheck.provider(NotificationsApiFactory.create(builder.appModule, client, profileModelHandler));
    this.deepLinkActivityInjector = DeepLinkActivity_MembersInjector.create(notificationsApi);
    // The push listener service receives the same cached eligibilityLookup as the screens built
    // from this component.
    this.myGcmListenerServiceInjector = MyGcmListenerService_MembersInjector.create(eligibilityLookup);
  }

  /**
   * Each overload here simply forwards to its injector field. Java picks the overload by the
   * argument's static type, so a caller must pass a reference typed as one of the listed classes
   * to reach that class's injector.
   */
  @Override
  public void inject(AbstractReservationPaymentActivity app) {
    // Pulls each dependency from the captured providers. On first access, a DoubleCheck provider
    // builds its whole chain, for example bookingRepository, then idcabApi, then client and
    // profileModelHandler, and then caches the result.
    abstractReservationPaymentActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(SplashScreenActivity app) {
    // Injecting the splash screen is what first creates fidSynchronizer's five inputs if nothing
    // has created them yet.
    splashScreenActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(AdminActivity app) {
    adminActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(TutorialFirstActivity app) {
    tutorialFirstActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(TutorialActivity app) {
    tutorialActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(HomeActivity app) {
    // The first home injection can build a long chain at once. For example, mapMarkerManager needs
    // stationsApi, which needs client and profileModelHandler, which in turn needs gson and
    // sharedPreferences. Later injections reuse all of them.
    homeActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(DetailsReservationActivity app) {
    detailsReservationActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(DetailPaymentActivity app) {
    // The detail payment screen receives the same cached bookingRepository as the other payment
    // screens.
    detailPaymentActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(ResultActivity app) {
    resultActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(CryptoPaymentActivity app) {
    cryptoPaymentActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(WaitImmediateDepartureActivity app) {
    waitImmediateDepartureActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(NotationActivity app) {
    // The notation screen needs four providers, one of them idcabRepository, which is reached only
    // through this injector.
    notationActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(EctorAddressActivity app) {
    ectorAddressActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(EctorDetailReservationActivity app) {
    ectorDetailReservationActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(ChoiceCreditCardEctorActivity app) {
    choiceCreditCardEctorActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(EctorRecapReservationActivity app) {
    ectorRecapReservationActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(IdPassConnectionFragment fragment) {
    // Account API calls from this fragment and the other connection fragments go through one
    // shared accountApi instance.
    idPassConnectionFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CodeNotReceivedFragment fragment) {
    codeNotReceivedFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PageTripFragment fragment) {
    pageTripFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IdPassActivationFragment fragment) {
    idPassActivationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GrandVoyageurConnectionFragment fragment) {
    grandVoyageurConnectionFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IdPassAccountActivationFragment fragment) {
    idPassAccountActivationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FicheReservationDAFragment fragment) {
    ficheReservationDAFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReservationDriverFragment fragment) {
    reservationDriverFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReservationEctorFragment fragment) {
    reservationEctorFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FicheReservationDIFragment fragment) {
    ficheReservationDIFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoriteDestinationFragment fragment) {
    // This injection pulls five providers, including finishedOrdersService and thereby ordersApi,
    // if they have not been created yet.
    favoriteDestinationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchDestinationFragment fragment) {
    searchDestinationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BookingPromoCodeFragment fragment) {
    bookingPromoCodeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EctorPromoCodeFragment fragment) {
    ectorPromoCodeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EctorRecapReservationFragment fragment) {
    ectorRecapReservationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MapFragment fragment) {
    // The map fragment and the home activity receive one shared mapMarkerManager, because it is
    // cached per component.
    mapFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ModalListOrdersFragment fragment) {
    modalListOrdersFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ModalAccountFragment fragment) {
    modalAccountFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ModalParametersFragment fragment) {
    modalParametersFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EctorRecapReservationFinishedFragment fragment) {
    ectorRecapReservationFinishedFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ModalFavoriteAddressFragment fragment) {
    modalFavoriteAddressFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoriteNameFragment fragment) {
    favoriteNameFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReservationLocationFragment fragment) {
    // Accessing serviceFacade here is the only path that creates zipcarApi.
    reservationLocationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ParameterItemView parameterItemView) {
    parameterItemViewInjector.injectMembers(parameterItemView);
  }

  @Override
  public void inject(ContactIdcabView contactIdcabView) {
    contactIdcabViewInjector.injectMembers(contactIdcabView);
  }

  @Override
  public void inject(CallItemView callItemView) {
    callItemViewInjector.injectMembers(callItemView);
  }

  @Override
  public void inject(FaqItemView faqItemView) {
    faqItemViewInjector.injectMembers(faqItemView);
  }

  @Override
  public void inject(EctorRecapDialogAction ectorRecapDialogAction) {
    // The dialog's only dependency is priceOptionsRepository, shared with the ector reservation
    // screens.
    ectorRecapDialogActionInjector.injectMembers(ectorRecapDialogAction);
  }

  @Override
  public void inject(DeleteProfileDialog deleteProfileDialog) {
    // Accessing logoutService here creates disconnectApi if needed, and reuses the handlers
    // already shared with the timeline and orders screens.
    deleteProfileDialogInjector.injectMembers(deleteProfileDialog);
  }

  @Override
  public void inject(DeleteCreditCardDialog deleteCreditCardDialog) {
    deleteCreditCardDialogInjector.injectMembers(deleteCreditCardDialog);
  }

  @Override
  public void inject(PreferenceFlag preferenceFlag) {
    // Hands the flag object the component-wide SharedPreferences from the required module.
    preferenceFlagInjector.injectMembers(preferenceFlag);
  }

  @Override
  public void inject(TimelineDVView timelineDVView) {
    timelineDVViewInjector.injectMembers(timelineDVView);
  }

  @Override
  public void inject(TimelineOrderView timelineOrderView) {
    timelineOrderViewInjector.injectMembers(timelineOrderView);
  }

  // This view has no injected members.
  @Override
  public void inject(FavoriteAddressView favoriteAddressView) {
    // A no-op injector leaves the view unchanged. The overload still has to exist to satisfy
    // ActivityInjector.
    MembersInjectors.noOp().injectMembers(favoriteAddressView);
  }

  @Override
  public void inject(ReservationActivity app) {
    reservationActivityInjector.injectMembers(app);
  }

  // This activity has no injected members.
  @Override
  public void inject(DestinationActivity app) {
    // Same no-op behavior as for the favorite address view. No provider is accessed.
    MembersInjectors.noOp().injectMembers(app);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(DeepLinkActivity app) {
    // Accessing notificationsApi here is the only path that creates it.
    deepLinkActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(MyGcmListenerService myGcmListenerService) {
    // Because eligibilityLookup is cached, the service and every screen built from this component
    // observe one shared lookup instance.
    myGcmListenerServiceInjector.injectMembers(myGcmListenerService);
  }

  /**
   * Holds the five modules that initialize reads. Four get default instances in build(); the
   * preferences module can only come from storageModule.
   */
  public static final class Builder {
    private ApiFactory appModule;
    private GsonModule jsonModule;
    /**
     * Set only through storageModule. It has no default, and build() fails when it is still null.
     */
    private PreferencesModule contextModule;
    private ModelsModule prefsModule;
    private PresenterModule serviceModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Fills in each missing module, then constructs the component. For example, builder().build()
     * with no storageModule call throws IllegalStateException naming PreferencesModule, while
     * builder().storageModule(m).build() succeeds. Calling build twice reuses the same module
     * objects, but each component gets its own cached providers.
     */
    public ActivityInjector build() {
      if (appModule == null) {
        this.appModule = new ApiFactory();
      }
      if (jsonModule == null) {
        this.jsonModule = new GsonModule();
      }
      // The preferences module has no default and must be supplied.
      if (contextModule == null) {
        // The message uses the canonical class name, so it reads as the fully qualified
        // PreferencesModule name followed by "must be set".
        throw new IllegalStateException(PreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new ModelsModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new PresenterModule();
      }
      // initialize reads the module fields once, at this moment. Changing a module on this builder
      // afterwards does not affect the component already returned.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a null can never reach
     * build. A later call replaces the stored module, and the method returns this for chaining.
     */
    public Builder storageModule(PreferencesModule storageModule) {
      this.contextModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
