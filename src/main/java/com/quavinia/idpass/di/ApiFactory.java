/*
 * Dagger module that builds the app's web-service API clients. Every API provider takes a
 * NoNetworkErrorHandler, which Dagger gets from createClient, so that handler must resolve before
 * any API can be built. Most providers also take the ProfileModelHandler. AuthenticateApi takes
 * the GetContentModelHandler instead, and AccountApi, CheckVersionApi and DeviceApi need only the
 * handler; both model handlers come from bindings outside this module. Dagger matches these
 * providers by return type, so a second method returning a type already provided here would be a
 * duplicate binding.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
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

import dagger.Module;
import dagger.Provides;

@Module
public class ApiFactory {

    /**
     * Every API in this module is built on this handler. It has no scope annotation, so unless the
     * installing component caches it, each API gets its own new handler.
     */
    @Provides
    NoNetworkErrorHandler createClient() {
        return new NoNetworkErrorHandler();
    }

    @Provides
    AccountApi createAuthApi(NoNetworkErrorHandler client) {
        return new AccountApi(client);
    }

    /**
     * The only API here built with the content model handler rather than the profile one; if its
     * constructor changes, this argument list must change with it.
     */
    @Provides
    AuthenticateApi createContentApi(NoNetworkErrorHandler client, GetContentModelHandler contentHandler) {
        return new AuthenticateApi(client, contentHandler);
    }

    @Provides
    ApplicationApi createSessionApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new ApplicationApi(client, profileHandler);
    }

    @Provides
    CheckVersionApi createSearchApi(NoNetworkErrorHandler client) {
        return new CheckVersionApi(client);
    }

    /**
     * The same ProfileModelHandler binding feeds this and the other profile-aware APIs; whether
     * they share one instance depends on how that binding is scoped.
     */
    @Provides
    DisconnectApi createAccountApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new DisconnectApi(client, profileHandler);
    }

    @Provides
    DeviceApi createCatalogApi(NoNetworkErrorHandler client) {
        return new DeviceApi(client);
    }

    @Provides
    StationsApi createOrdersApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new StationsApi(client, profileHandler);
    }

    @Provides
    CustomerApi createTravelApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new CustomerApi(client, profileHandler);
    }

    @Provides
    IdcabApi createPaymentApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new IdcabApi(client, profileHandler);
    }

    @Provides
    BookingApi createProductApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new BookingApi(client, profileHandler);
    }

    @Provides
    EligibilityApi createBookingApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new EligibilityApi(client, profileHandler);
    }

    @Provides
    TimelineApi createTimelineApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new TimelineApi(client, profileHandler);
    }

    @Provides
    ZipcarApi createCodeApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new ZipcarApi(client, profileHandler);
    }

    @Provides
    NotificationsApi createProfileApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new NotificationsApi(client, profileHandler);
    }

    @Provides
    OrdersApi createOrderApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new OrdersApi(client, profileHandler);
    }

    @Provides
    PartnerApi createTicketApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new PartnerApi(client, profileHandler);
    }

    @Provides
    PreferencesApi createNotificationApi(NoNetworkErrorHandler client, ProfileModelHandler profileHandler) {
        return new PreferencesApi(client, profileHandler);
    }

}
