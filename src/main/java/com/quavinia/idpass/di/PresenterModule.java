/*
 * Dagger module that wires the app's feature services and repositories from API clients and model
 * handlers. Each provider only calls a constructor with what Dagger resolved for its parameters.
 * ApiFactory supplies the API clients, and ModelsModule-backed factories supply model handlers
 * such as the profile, content and timeline ones. PriceOptionsRepository is the one provider here
 * that consumes two other bindings of this same module, TravelOfferService and
 * StripePaymentService, so those must stay bound for it to resolve.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.idcab.IdcabRepository;
import com.quavinia.idpass.logout.LogoutService;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.timeline.TimelineService;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import com.quavinia.idpass.ws.api.CustomerApi;
import com.quavinia.idpass.ws.api.DeviceApi;
import com.quavinia.idpass.ws.api.DisconnectApi;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.api.OrdersApi;
import com.quavinia.idpass.ws.api.PartnerApi;
import com.quavinia.idpass.ws.api.PreferencesApi;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.api.TimelineApi;
import com.quavinia.idpass.ws.api.ZipcarApi;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings are resolved by return type, not by these method names. None is scoped, so each
 * injection builds a new object; DaggerAppComponent wraps each in DoubleCheck, so the app holds
 * one of each (PriceOptionsRepository gets the same TravelOfferService and StripePaymentService as
 * the screens).
 */
@Module
public class PresenterModule {

    /**
     * FidSynchronizer gets the version-check, authentication and device APIs plus both the content
     * and profile model handlers; with five dependencies it is the widest provider here.
     */
    @Provides
    FidSynchronizer provideHomePresenter(
            CheckVersionApi checkVersionApi,
            AuthenticateApi authenticateApi,
            DeviceApi deviceApi,
            GetContentModelHandler contentHandler,
            ProfileModelHandler profileHandler) {

        return new FidSynchronizer(
                checkVersionApi, authenticateApi, deviceApi,
                contentHandler, profileHandler);
    }

    /**
     * ProfileRepository is built from the customer API and the profile model handler, in the same
     * argument order.
     */
    @Provides
    ProfileRepository provideLoginPresenter(
            CustomerApi customerApi,
            ProfileModelHandler profileHandler) {
        return new ProfileRepository(customerApi, profileHandler);
    }

    /**
     * CodePromo is injected as a binding of its own, so a CodePromo provider must exist in the
     * graph before EligibilityLookup or BookingRepository can be created.
     */
    @Provides
    EligibilityLookup providePromoPresenter(
            IdcabApi idcabApi,
            GetContentModelHandler contentHandler,
            CodePromo codePromo) {
        return new EligibilityLookup(idcabApi, contentHandler, codePromo);
    }

    /**
     * The TravelOfferService provided here is also an input of provideSearchPresenter below.
     */
    @Provides
    TravelOfferService provideBookingPresenter(StationsApi stationsApi) {
        return new TravelOfferService(stationsApi);
    }

    @Provides
    MapMarkerManager provideOrdersRepository(StationsApi stationsApi) {
        return new MapMarkerManager(stationsApi);
    }

    /**
     * It has no dependencies; like provideAppPresenter, it just constructs a new instance.
     */
    @Provides
    MapsDirectionsService provideOrdersHelper() {
        return new MapsDirectionsService();
    }

    /**
     * The constructor takes codePromo before profileHandler, the reverse of this method's
     * parameter order; keep that in mind when editing either side.
     */
    @Provides
    BookingRepository provideCodePresenter(
            IdcabApi idcabApi,
            ProfileModelHandler profileHandler,
            CodePromo codePromo) {
        return new BookingRepository(idcabApi, codePromo, profileHandler);
    }

    @Provides
    FinishedOrdersService provideFinishedOrdersPresenter(
            OrdersApi ordersApi,
            FinishedOrdersModelHandler finishedOrdersHandler) {
        return new FinishedOrdersService(ordersApi, finishedOrdersHandler);
    }

    @Provides
    IdcabRepository provideTicketPresenter(PartnerApi partnerApi) {
        return new IdcabRepository(partnerApi);
    }

    /**
     * Uses the same IdcabApi and content handler bindings as EligibilityLookup, without CodePromo.
     */
    @Provides
    OrderDistanceRepository provideContentPresenter(
            IdcabApi idcabApi,
            GetContentModelHandler contentHandler) {
        return new OrderDistanceRepository(idcabApi, contentHandler);
    }

    /**
     * Depends on StripePaymentService and TravelOfferService from this module, so changing either
     * of their providers also changes what PriceOptionsRepository receives.
     */
    @Provides
    PriceOptionsRepository provideSearchPresenter(
            BookingApi bookingApi,
            TravelOfferService travelOfferService,
            StripePaymentService stripePaymentService) {

        return new PriceOptionsRepository(
                bookingApi, travelOfferService,
                stripePaymentService);
    }

    /**
     * PaymentMethodService and StripePaymentService are both built from BookingApi alone; the
     * latter also flows into PriceOptionsRepository.
     */
    @Provides
    PaymentMethodService provideCatalogPresenter(BookingApi bookingApi) {
        return new PaymentMethodService(bookingApi);
    }

    @Provides
    StripePaymentService provideCatalogRepository(BookingApi bookingApi) {
        return new StripePaymentService(bookingApi);
    }

    /**
     * LogoutService is the only provider here given both the timeline and finished-orders
     * handlers, along with the profile handler and DisconnectApi.
     */
    @Provides
    LogoutService provideTimelinePresenter(DisconnectApi disconnectApi,
                                           ProfileModelHandler profileHandler,
                                           TimelineModelHandler timelineHandler,
                                           FinishedOrdersModelHandler finishedOrdersHandler) {
        return new LogoutService(disconnectApi, profileHandler, timelineHandler, finishedOrdersHandler);
    }

    @Provides
    NotificationRepository provideNotificationPresenter(PreferencesApi preferencesApi) {
        return new NotificationRepository(preferencesApi);
    }

    @Provides
    PermissionRequester provideAppPresenter() {
        return new PermissionRequester();
    }

    /**
     * ServiceFacade takes only ZipcarApi.
     */
    @Provides
    ServiceFacade provideSettingsPresenter(ZipcarApi zipcarApi) {
        return new ServiceFacade(zipcarApi);
    }

    /**
     * ContactFormUrlBuilder is given both the content and the profile model handlers.
     */
    @Provides
    ContactFormUrlBuilder provideProfileRepository(
            GetContentModelHandler contentHandler,
            ProfileModelHandler profileHandler) {
        return new ContactFormUrlBuilder(contentHandler, profileHandler);
    }

    /**
     * TimelineService pairs TimelineApi with the timeline model handler, the same handler
     * LogoutService receives.
     */
    @Provides
    TimelineService provideTimelineRepository(
            TimelineApi timelineApi,
            TimelineModelHandler timelineHandler) {
        return new TimelineService(timelineApi, timelineHandler);
    }

}
