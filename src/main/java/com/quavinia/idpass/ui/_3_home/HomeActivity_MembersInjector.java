/*
 * Dagger MembersInjector for HomeActivity that holds ten providers, one per injected field.
 * Building it, either directly or through create with the same argument order, stores each
 * provider. injectMembers forwards to injectActivity, which throws on a null activity and
 * otherwise assigns every field from its provider's get. Nothing is cached between calls, so each
 * injection asks every provider again. Whether activities share objects therefore depends on each
 * provider's own scoping.
 */
package com.quavinia.idpass.ui._3_home;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.timeline.TimelineService;
import com.quavinia.idpass.ws.api.EligibilityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  private final Provider<ContactFormUrlBuilder> contactFormUrlBuilderProvider;

  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<EligibilityApi> eligibilityApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PaymentMethodService> paymentServiceProvider;

  private final Provider<EligibilityLookup> eligibilityLookupProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<MapMarkerManager> mapMarkerManagerProvider;

  /**
   * Each parameter has a distinct Provider type, so arguments passed in the wrong order are
   * rejected at compile time.
   */
  public HomeActivity_MembersInjector(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<ContactFormUrlBuilder> contactFormUrlBuilderProvider,
      Provider<TimelineService> timelineServiceProvider,
      Provider<EligibilityApi> eligibilityApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentMethodService> paymentServiceProvider,
      Provider<EligibilityLookup> eligibilityLookupProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MapMarkerManager> mapMarkerManagerProvider) {
    // The asserts only check anything when Java assertions are enabled; without them a null
    // provider is stored and throws a NullPointerException at the first injectActivity.
    assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
    assert contactFormUrlBuilderProvider != null;
    this.contactFormUrlBuilderProvider = contactFormUrlBuilderProvider;
    assert timelineServiceProvider != null;
    this.timelineServiceProvider = timelineServiceProvider;
    assert eligibilityApiProvider != null;
    this.eligibilityApiProvider = eligibilityApiProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert eligibilityLookupProvider != null;
    this.eligibilityLookupProvider = eligibilityLookupProvider;
    assert permissionRequesterProvider != null;
    this.permissionRequesterProvider = permissionRequesterProvider;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    assert mapMarkerManagerProvider != null;
    this.mapMarkerManagerProvider = mapMarkerManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<ContactFormUrlBuilder> contactFormUrlBuilderProvider,
      Provider<TimelineService> timelineServiceProvider,
      Provider<EligibilityApi> eligibilityApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentMethodService> paymentServiceProvider,
      Provider<EligibilityLookup> eligibilityLookupProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MapMarkerManager> mapMarkerManagerProvider) {
    // Static factory that does no more than call the constructor with the same ten providers.
    return new HomeActivity_MembersInjector(profileModelHandlerProvider, contactFormUrlBuilderProvider, timelineServiceProvider, eligibilityApiProvider, profileRepositoryProvider, paymentServiceProvider, eligibilityLookupProvider, permissionRequesterProvider, notificationRepositoryProvider, mapMarkerManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(HomeActivity instance) {
    // The null check comes before any provider is called, so a null activity makes no provider do
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If one provider's get throws, the fields before it
    // stay set and the later ones stay unset. The direct assignments need these HomeActivity
    // fields to be visible within this package.
    instance.profileModelHandler = profileModelHandlerProvider.get();
    instance.contactFormUrlBuilder = contactFormUrlBuilderProvider.get();
    instance.timelineService = timelineServiceProvider.get();
    instance.eligibilityApi = eligibilityApiProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.eligibilityLookup = eligibilityLookupProvider.get();
    instance.permissionRequester = permissionRequesterProvider.get();
    instance.notificationRepository = notificationRepositoryProvider.get();
    instance.mapMarkerManager = mapMarkerManagerProvider.get();
  }
}
