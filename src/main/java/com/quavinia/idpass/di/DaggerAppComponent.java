package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.manager.StartupManager;
import com.quavinia.idpass.logout.LogoutService;
import com.quavinia.idpass.manager.address.AddressSearchManager;
import com.quavinia.idpass.manager.booking.BookingManager;
import com.quavinia.idpass.manager.creditcard.CreditCardHelper;
import com.quavinia.idpass.manager.creditcard.CreditCardManager;
import com.quavinia.idpass.manager.customer.CustomerManager;
import com.quavinia.idpass.manager.location.LocationReservationManager;
import com.quavinia.idpass.manager.map.MapManager;
import com.quavinia.idpass.manager.map.StationsManager;
import com.quavinia.idpass.manager.network.ApiClient;
import com.quavinia.idpass.manager.orders.OrdersManager;
import com.quavinia.idpass.manager.partner.PartnerManager;
import com.quavinia.idpass.manager.payment.PaymentManager;
import com.quavinia.idpass.manager.preferences.PreferencesManager;
import com.quavinia.idpass.manager.reservation.EctorReservationManager;
import com.quavinia.idpass.manager.reservation.ReservationDetailManager;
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
import com.quavinia.idpass.ui._3_home._0_map.MapFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._1_trips.PageTripFragment;
import com.quavinia.idpass.ui._3_home._1_trips.PageTripFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment_MembersInjector;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity_MembersInjector;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment_MembersInjector;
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
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialog_MembersInjector;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialog;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialog_MembersInjector;
import com.quavinia.idpass.ui.components.dialog.EctorRecapDialogAction;
import com.quavinia.idpass.ui.components.dialog.EctorRecapDialogAction_MembersInjector;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment_MembersInjector;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment_MembersInjector;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView_MembersInjector;
import com.quavinia.idpass.ui.components.view.contact.CallItemView;
import com.quavinia.idpass.ui.components.view.contact.CallItemView_MembersInjector;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView_MembersInjector;
import com.quavinia.idpass.ui.components.view.faq.FaqItemView;
import com.quavinia.idpass.ui.components.view.faq.FaqItemView_MembersInjector;
import com.quavinia.idpass.ui.components.view.favoriteaddress.FavoriteAddressView;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.PreferenceFlag_MembersInjector;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService_MembersInjector;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService_MembersInjector;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import com.quavinia.idpass.ws.api.CreditCardApi;
import com.quavinia.idpass.ws.api.CustomerApi;
import com.quavinia.idpass.ws.api.DeepLinkApi;
import com.quavinia.idpass.ws.api.DeviceApi;
import com.quavinia.idpass.ws.api.DisconnectApi;
import com.quavinia.idpass.ws.api.EligibilityApi;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.api.LocationApi;
import com.quavinia.idpass.ws.api.NotificationsApi;
import com.quavinia.idpass.ws.api.OrdersApi;
import com.quavinia.idpass.ws.api.PartnerApi;
import com.quavinia.idpass.ws.api.PreferencesApi;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.api.TimelineApi;
import a.a.a_2;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements ActivityInjector by filling the injected members of each listed activity, fragment,
 * view, dialog and service. Every provider and injector is assigned once in initialize() and is
 * not reassigned afterwards.
 */
public final class DaggerAppComponent implements ActivityInjector {
  /**
   * These fields are written only in initialize(), which the constructor calls. Every inject()
   * overload reads them, so they are all non-null once construction returns.
   */
  private Provider<ApiClient> apiClient;
  private Provider<Gson> gson;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<ProfileModelHandler> profileModelHandler;
  private Provider<IdcabApi> idcabApi;
  private Provider<CodePromo> codePromo;
  private Provider<PaymentManager> paymentManager;
  private Provider<CreditCardApi> creditCardApi;
  private Provider<CreditCardManager> creditCardManager;
  private Provider<GetContentModelHandler> getContentModelHandler;
  private MembersInjector<AbstractReservationPaymentActivity> abstractReservationPaymentActivityInjector;
  private Provider<CheckVersionApi> checkVersionApi;
  private Provider<AuthenticateApi> authenticateApi;
  private Provider<DeviceApi> deviceApi;
  private Provider<StartupManager> startupManager;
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
  private Provider<CustomerManager> customerManager;
  private Provider<CreditCardHelper> creditCardHelper;
  private Provider<BookingManager> bookingManager;
  private Provider<PreferencesApi> preferencesApi;
  private Provider<PreferencesManager> preferencesManager;
  private Provider<StationsApi> stationsApi;
  private Provider<StationsManager> stationsManager;
  private MembersInjector<HomeActivity> homeActivityInjector;
  private Provider<ReservationDetailManager> reservationDetailManager;
  private MembersInjector<DetailsReservationActivity> detailsReservationActivityInjector;
  private MembersInjector<DetailPaymentActivity> detailPaymentActivityInjector;
  private Provider<MapManager> mapManager;
  private MembersInjector<ResultActivity> resultActivityInjector;
  private MembersInjector<CryptoPaymentActivity> cryptoPaymentActivityInjector;
  private MembersInjector<ReservationPaymentActivity> reservationPaymentActivityInjector;
  private MembersInjector<WaitImmediateDepartureActivity> waitImmediateDepartureActivityInjector;
  private Provider<PartnerApi> partnerApi;
  private Provider<PartnerManager> partnerManager;
  private MembersInjector<NotationActivity> notationActivityInjector;
  private Provider<AddressSearchManager> addressSearchManager;
  private MembersInjector<EctorAddressActivity> ectorAddressActivityInjector;
  private Provider<EctorReservationManager> ectorReservationManager;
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
  private Provider<OrdersManager> ordersManager;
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
  private Provider<LocationApi> locationApi;
  private Provider<LocationReservationManager> locationReservationManager;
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
  private Provider<NotificationsApi> notificationsApi;
  private MembersInjector<RegistrationIntentService> registrationIntentServiceInjector;
  private Provider<DeepLinkApi> deepLinkApi;
  private MembersInjector<DeepLinkActivity> deepLinkActivityInjector;
  private MembersInjector<MyGcmListenerService> myGcmListenerServiceInjector;

  /**
   * This constructor is private, so only Builder.build() reaches it, and build() always passes its
   * own Builder. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. Call storageModule() on it before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory or injector create() call receives the provider fields as
   * they stand at that moment. A field read before its own assignment would be passed as null. Any
   * new binding must therefore come after every provider it takes.
   */
  private void initialize(final Builder builder) {
    // apiClient comes first because nearly every *Api factory below takes it.
    this.apiClient = a_2.a(ProvideApiClientFactory.create(builder.appModule));
    this.gson = a_2.a(ProvidesGsonFactory.create(builder.jsonModule));
    // The only provider built from contextModule. That module has no default, so build() has
    // already rejected a missing one before this line runs.
    this.sharedPreferences = a_2.a(PreferencesFactory.create(builder.contextModule));
    // Needs gson and sharedPreferences, so it must follow both. Most API factories below take
    // profileModelHandler, so it must stay ahead of all of them.
    this.profileModelHandler = a_2.a(ProfileHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    this.idcabApi = a_2.a(ProvideIdcabApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    // codePromo must be assigned before paymentManager here and before bookingManager further
    // down. It is also passed on its own to the ReservationActivity injector.
    this.codePromo = a_2.a(ProvideCodePromoFactory.create(builder.prefsModule));
    // Takes idcabApi, profileModelHandler and codePromo, so it must follow all three.
    this.paymentManager = a_2.a(ProvidePaymentManagerFactory.create(builder.serviceModule, idcabApi, profileModelHandler, codePromo));
    this.creditCardApi = a_2.a(ProvideCreditCardApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.creditCardManager = a_2.a(ProvideCreditCardManagerFactory.create(builder.serviceModule, creditCardApi));
    // Built from the same gson and sharedPreferences as profileModelHandler. It must precede the
    // first injector below and authenticateApi, which both take it.
    this.getContentModelHandler = a_2.a(ProvideGetContentModelHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    // Takes paymentManager, creditCardManager and getContentModelHandler, all assigned above. The
    // ReservationPaymentActivity injector further down takes the same three in the same order.
    this.abstractReservationPaymentActivityInjector = AbstractReservationPaymentActivity_MembersInjector.create(paymentManager, creditCardManager, getContentModelHandler);
    // checkVersionApi, deviceApi and accountApi are built from apiClient alone. Most other API
    // factories here also take profileModelHandler.
    this.checkVersionApi = a_2.a(ProvideCheckVersionApiFactory.create(builder.appModule, apiClient));
    // Takes getContentModelHandler rather than profileModelHandler, so it depends on the line
    // above it.
    this.authenticateApi = a_2.a(ProvideAuthenticateApiFactory.create(builder.appModule, apiClient, getContentModelHandler));
    this.deviceApi = a_2.a(ProvideDeviceApiFactory.create(builder.appModule, apiClient));
    // Takes three APIs and two model handlers, all assigned above. The splash screen and tutorial
    // injectors both take this provider, so it must precede them.
    this.startupManager = a_2.a(ProvideStartupManagerFactory.create(builder.serviceModule, checkVersionApi, authenticateApi, deviceApi, getContentModelHandler, profileModelHandler));
    // urlStore is read by the splash screen injector and later by the notation injector.
    this.urlStore = a_2.a(UrlStoreFactory.create(builder.prefsModule));
    this.splashScreenActivityInjector = SplashScreenActivity_MembersInjector.create(startupManager, urlStore);
    this.adminActivityInjector = AdminActivity_MembersInjector.create(getContentModelHandler);
    // permissionRequester is created from serviceModule alone. Several injectors below take it, so
    // it must stay ahead of them.
    this.permissionRequester = a_2.a(ProvidePermissionRequesterFactory.create(builder.serviceModule));
    this.tutorialFirstActivityInjector = TutorialFirstActivity_MembersInjector.create(permissionRequester);
    this.tutorialActivityInjector = TutorialActivity_MembersInjector.create(startupManager, profileModelHandler);
    this.contactFormUrlBuilder = a_2.a(ProvideContactFormUrlBuilderFactory.create(builder.serviceModule, getContentModelHandler, profileModelHandler));
    this.timelineApi = a_2.a(ProvideTimelineApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    // The third handler built from gson and sharedPreferences. timelineService needs it next, and
    // logoutService needs it much later.
    this.timelineModelHandler = a_2.a(ProvideTimelineModelHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    this.timelineService = a_2.a(ProvideTimelineServiceFactory.create(builder.serviceModule, timelineApi, timelineModelHandler));
    this.eligibilityApi = a_2.a(ProvideEligibilityApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.customerApi = a_2.a(ProvideCustomerApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    // Takes customerApi and profileModelHandler. The home, favourite, account and location
    // injectors below all take this provider.
    this.customerManager = a_2.a(ProvideCustomerManagerFactory.create(builder.serviceModule, customerApi, profileModelHandler));
    // creditCardHelper and creditCardManager are both built from creditCardApi, but they are
    // separate providers.
    this.creditCardHelper = a_2.a(ProvideCreditCardHelperFactory.create(builder.serviceModule, creditCardApi));
    this.bookingManager = a_2.a(ProvideBookingManagerFactory.create(builder.serviceModule, idcabApi, getContentModelHandler, codePromo));
    this.preferencesApi = a_2.a(ProvidePreferencesApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.preferencesManager = a_2.a(ProvidePreferencesManagerFactory.create(builder.serviceModule, preferencesApi));
    this.stationsApi = a_2.a(ProvideStationsApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.stationsManager = a_2.a(ProvideStationsManagerFactory.create(builder.serviceModule, stationsApi));
    // Takes ten providers, all assigned above. Arguments are positional, so their order must match
    // the create() signature.
    this.homeActivityInjector = HomeActivity_MembersInjector.create(profileModelHandler, contactFormUrlBuilder, timelineService, eligibilityApi, customerManager, creditCardHelper, bookingManager, permissionRequester, preferencesManager, stationsManager);
    // Takes idcabApi and getContentModelHandler. The detail, DI fiche and map injectors below
    // depend on it.
    this.reservationDetailManager = a_2.a(ProvideReservationDetailManagerFactory.create(builder.serviceModule, idcabApi, getContentModelHandler));
    this.detailsReservationActivityInjector = DetailsReservationActivity_MembersInjector.create(reservationDetailManager, permissionRequester);
    this.detailPaymentActivityInjector = DetailPaymentActivity_MembersInjector.create(profileModelHandler, paymentManager);
    this.mapManager = a_2.a(ProvideMapManagerFactory.create(builder.serviceModule));
    this.resultActivityInjector = ResultActivity_MembersInjector.create(mapManager);
    this.cryptoPaymentActivityInjector = CryptoPaymentActivity_MembersInjector.create(paymentManager);
    // Same three providers, in the same order, as the AbstractReservationPaymentActivity injector
    // above.
    this.reservationPaymentActivityInjector = ReservationPaymentActivity_MembersInjector.create(paymentManager, creditCardManager, getContentModelHandler);
    this.waitImmediateDepartureActivityInjector = WaitImmediateDepartureActivity_MembersInjector.create(bookingManager);
    this.partnerApi = a_2.a(ProvidePartnerApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.partnerManager = a_2.a(ProvidePartnerManagerFactory.create(builder.serviceModule, partnerApi));
    this.notationActivityInjector = NotationActivity_MembersInjector.create(mapManager, partnerManager, profileModelHandler, urlStore);
    // Built from stationsApi, not from a dedicated API. It must precede ectorReservationManager
    // and every injector that takes it.
    this.addressSearchManager = a_2.a(ProvideAddressSearchManagerFactory.create(builder.serviceModule, stationsApi));
    this.ectorAddressActivityInjector = EctorAddressActivity_MembersInjector.create(addressSearchManager);
    // Takes creditCardApi, addressSearchManager and creditCardManager, so it must follow the line
    // above it.
    this.ectorReservationManager = a_2.a(ProvideEctorReservationManagerFactory.create(builder.serviceModule, creditCardApi, addressSearchManager, creditCardManager));
    this.ectorDetailReservationActivityInjector = EctorDetailReservationActivity_MembersInjector.create(ectorReservationManager, creditCardManager);
    this.choiceCreditCardEctorActivityInjector = ChoiceCreditCardEctorActivity_MembersInjector.create(creditCardManager);
    this.ectorRecapReservationActivityInjector = EctorRecapReservationActivity_MembersInjector.create(permissionRequester);
    // accountApi is assigned only here, just before the four connection and activation injectors
    // that take it.
    this.accountApi = a_2.a(ProvideAccountApiFactory.create(builder.appModule, apiClient));
    this.idPassConnectionFragmentInjector = IdPassConnectionFragment_MembersInjector.create(accountApi);
    this.codeNotReceivedFragmentInjector = CodeNotReceivedFragment_MembersInjector.create(accountApi, profileModelHandler);
    this.pageTripFragmentInjector = PageTripFragment_MembersInjector.create(profileModelHandler);
    this.idPassActivationFragmentInjector = IdPassActivationFragment_MembersInjector.create(accountApi, profileModelHandler);
    // Takes authenticateApi, built near the top, together with both model handlers.
    this.grandVoyageurConnectionFragmentInjector = GrandVoyageurConnectionFragment_MembersInjector.create(authenticateApi, getContentModelHandler, profileModelHandler);
    this.idPassAccountActivationFragmentInjector = IdPassAccountActivationFragment_MembersInjector.create(getContentModelHandler, accountApi);
    this.ficheReservationDAFragmentInjector = FicheReservationDAFragment_MembersInjector.create(bookingManager, mapManager);
    this.reservationDriverFragmentInjector = ReservationDriverFragment_MembersInjector.create(bookingManager, getContentModelHandler);
    this.reservationEctorFragmentInjector = ReservationEctorFragment_MembersInjector.create(ectorReservationManager, addressSearchManager);
    this.ficheReservationDIFragmentInjector = FicheReservationDIFragment_MembersInjector.create(reservationDetailManager, mapManager);
    this.ordersApi = a_2.a(ProvideOrdersApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    // The fourth handler built from gson and sharedPreferences. ordersManager below takes it, and
    // so does logoutService.
    this.finishedOrdersModelHandler = a_2.a(ProvideFinishedOrdersModelHandlerFactory.create(builder.prefsModule, gson, sharedPreferences));
    this.ordersManager = a_2.a(ProvideOrdersManagerFactory.create(builder.serviceModule, ordersApi, finishedOrdersModelHandler));
    // Takes five providers, including both stationsManager and stationsApi. ordersManager must
    // therefore be assigned before this line.
    this.favoriteDestinationFragmentInjector = FavoriteDestinationFragment_MembersInjector.create(stationsManager, stationsApi, customerManager, addressSearchManager, ordersManager);
    this.searchDestinationFragmentInjector = SearchDestinationFragment_MembersInjector.create(addressSearchManager);
    this.bookingPromoCodeFragmentInjector = BookingPromoCodeFragment_MembersInjector.create(bookingManager);
    this.ectorPromoCodeFragmentInjector = EctorPromoCodeFragment_MembersInjector.create(ectorReservationManager);
    this.ectorRecapReservationFragmentInjector = EctorRecapReservationFragment_MembersInjector.create(ectorReservationManager, getContentModelHandler);
    // Takes five providers from different parts of the graph. All of them must already be assigned
    // here.
    this.mapFragmentInjector = MapFragment_MembersInjector.create(stationsManager, permissionRequester, reservationDetailManager, bookingManager, getContentModelHandler);
    this.modalListOrdersFragmentInjector = ModalListOrdersFragment_MembersInjector.create(ordersManager);
    this.modalAccountFragmentInjector = ModalAccountFragment_MembersInjector.create(profileModelHandler, customerManager);
    this.modalParametersFragmentInjector = ModalParametersFragment_MembersInjector.create(preferencesManager, permissionRequester);
    this.ectorRecapReservationFinishedFragmentInjector = EctorRecapReservationFinishedFragment_MembersInjector.create(getContentModelHandler);
    this.modalFavoriteAddressFragmentInjector = ModalFavoriteAddressFragment_MembersInjector.create(customerManager);
    this.favoriteNameFragmentInjector = FavoriteNameFragment_MembersInjector.create(customerManager);
    this.locationApi = a_2.a(ProvideLocationApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.locationReservationManager = a_2.a(ProvideLocationReservationManagerFactory.create(builder.serviceModule, locationApi));
    this.reservationLocationFragmentInjector = ReservationLocationFragment_MembersInjector.create(customerManager, locationReservationManager);
    this.parameterItemViewInjector = ParameterItemView_MembersInjector.create(preferencesManager, permissionRequester);
    this.contactIdcabViewInjector = ContactIdcabView_MembersInjector.create(profileModelHandler, getContentModelHandler);
    this.callItemViewInjector = CallItemView_MembersInjector.create(getContentModelHandler);
    this.faqItemViewInjector = FaqItemView_MembersInjector.create(getContentModelHandler);
    this.ectorRecapDialogActionInjector = EctorRecapDialogAction_MembersInjector.create(ectorReservationManager);
    this.disconnectApi = a_2.a(ProvideDisconnectApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    // Takes disconnectApi plus the profile, timeline and finished-orders handlers. It must stay
    // after all four assignments.
    this.logoutService = a_2.a(ProvideLogoutServiceFactory.create(builder.serviceModule, disconnectApi, profileModelHandler, timelineModelHandler, finishedOrdersModelHandler));
    // Receives both profileModelHandler and logoutService.
    this.deleteProfileDialogInjector = DeleteProfileDialog_MembersInjector.create(profileModelHandler, logoutService);
    this.deleteCreditCardDialogInjector = DeleteCreditCardDialog_MembersInjector.create(creditCardManager);
    // The only injector that takes sharedPreferences directly rather than a handler built from it.
    this.preferenceFlagInjector = PreferenceFlag_MembersInjector.create(sharedPreferences);
    this.timelineDVViewInjector = TimelineDVView_MembersInjector.create(eligibilityApi, creditCardHelper, bookingManager);
    this.timelineOrderViewInjector = TimelineOrderView_MembersInjector.create(creditCardHelper, bookingManager);
    this.reservationActivityInjector = ReservationActivity_MembersInjector.create(codePromo);
    // notificationsApi and deepLinkApi are each read by one injector only, and are assigned just
    // before it.
    this.notificationsApi = a_2.a(ProvideNotificationsApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.registrationIntentServiceInjector = RegistrationIntentService_MembersInjector.create(notificationsApi);
    this.deepLinkApi = a_2.a(ProvideDeepLinkApiFactory.create(builder.appModule, apiClient, profileModelHandler));
    this.deepLinkActivityInjector = DeepLinkActivity_MembersInjector.create(deepLinkApi);
    // Last assignment. After this line every field read by an inject() overload is non-null.
    this.myGcmListenerServiceInjector = MyGcmListenerService_MembersInjector.create(bookingManager);
  }

  /**
   * Java picks an inject() overload from the argument's declared type at compile time, not from
   * its runtime class. Each overload simply forwards to the injector built for that type in
   * initialize().
   */
  @Override
  public void inject(AbstractReservationPaymentActivity app) {
    abstractReservationPaymentActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(SplashScreenActivity app) {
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
    homeActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(DetailsReservationActivity app) {
    detailsReservationActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(DetailPaymentActivity app) {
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
    ectorRecapDialogActionInjector.injectMembers(ectorRecapDialogAction);
  }

  @Override
  public void inject(DeleteProfileDialog deleteProfileDialog) {
    deleteProfileDialogInjector.injectMembers(deleteProfileDialog);
  }

  @Override
  public void inject(DeleteCreditCardDialog deleteCreditCardDialog) {
    deleteCreditCardDialogInjector.injectMembers(deleteCreditCardDialog);
  }

  @Override
  public void inject(PreferenceFlag preferenceFlag) {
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
    // Forwards to the shared no-op injector rather than a field, so initialize() holds no entry
    // for this type.
    MembersInjectors.noOp().injectMembers(favoriteAddressView);
  }

  @Override
  public void inject(ReservationActivity app) {
    reservationActivityInjector.injectMembers(app);
  }

  // This activity has no injected members.
  @Override
  public void inject(DestinationActivity app) {
    MembersInjectors.noOp().injectMembers(app);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(DeepLinkActivity app) {
    deepLinkActivityInjector.injectMembers(app);
  }

  @Override
  public void inject(MyGcmListenerService myGcmListenerService) {
    myGcmListenerServiceInjector.injectMembers(myGcmListenerService);
  }

  /**
   * Collects the modules for one component. Only the PreferencesModule can be supplied from
   * outside. The other four modules are always created by build().
   */
  public static final class Builder {
    /**
     * Field names do not match their types. contextModule holds the PreferencesModule and
     * prefsModule holds the ModelsModule. initialize() reads them under these names.
     */
    private ApiFactory appModule;
    private JsonModule jsonModule;
    private PreferencesModule contextModule;
    private ModelsModule prefsModule;
    private PresenterModule serviceModule;

    private Builder() {
    }

    /**
     * Fills any missing module with a new default, except the PreferencesModule, then builds the
     * component. The return type is ActivityInjector, so callers see only the inject() overloads.
     */
    public ActivityInjector build() {
      // appModule, jsonModule, prefsModule and serviceModule have no setter. They are null here
      // unless build() already ran on this Builder.
      if (appModule == null) {
        this.appModule = new ApiFactory();
      }
      if (jsonModule == null) {
        this.jsonModule = new JsonModule();
      }
      // The preferences module has no default and must be supplied.
      if (contextModule == null) {
        // Thrown when storageModule() was never called. The message names the module class that is
        // missing.
        throw new IllegalStateException(PreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new ModelsModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new PresenterModule();
      }
      // The component reads the modules from this Builder during construction. Calling build()
      // again returns a second component that reuses the same module instances.
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the module that initialize() hands to PreferencesFactory. A null argument fails at
     * once with NullPointerException from checkNotNull, and a later call replaces an earlier one.
     */
    public Builder storageModule(PreferencesModule storageModule) {
      this.contextModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
