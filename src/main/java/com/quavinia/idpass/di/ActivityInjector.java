/*
 * Declares one void inject overload per target class, covering screens, fragments, views, dialogs
 * and helper classes from the ui, utils and utils.gcm packages, so that an implementation can fill
 * each instance passed to it. A caller hands over itself, and the Java compiler chooses the
 * overload from the argument's static type, not from its runtime class. Because the choice is
 * static, a class without an entry of its own that extends a listed class compiles against that
 * parent's overload, and a class unrelated to every listed type fails to compile. Adding a target
 * therefore means adding an overload here and in every implementation of this interface.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialFirstActivity;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.CodeNotReceivedFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountActivationFragment;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._3_home._0_map.MapFragment;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment;
import com.quavinia.idpass.ui._3_home._1_trips.PageTripFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.destination.FavoriteDestinationFragment;
import com.quavinia.idpass.ui._4_reservation.driver.destination.SearchDestinationFragment;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDAFragment;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDIFragment;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.AbstractReservationPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.CryptoPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity;
import com.quavinia.idpass.ui._4_reservation.driver.wait.WaitImmediateDepartureActivity;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFinishedFragment;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFragment;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView;
import com.quavinia.idpass.ui.components.dialog.EctorRecapDialogAction;
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialog;
import com.quavinia.idpass.ui.components.dialog.DeleteProfileDialog;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView;
import com.quavinia.idpass.ui.components.view.contact.CallItemView;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.faq.FaqItemView;
import com.quavinia.idpass.ui.components.view.favoriteaddress.FavoriteAddressView;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService;

/**
 * Permet l'injection des activités
 *
 */
public interface ActivityInjector {

    /**
     * Targets are grouped by the numbered ui packages they come from, starting with the admin,
     * deep link and splash screen entries; the order of the overloads has no effect on which one a
     * call resolves to.
     */
    void inject(AdminActivity adminActivity);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(TutorialActivity tutorialActivity);

    void inject(TutorialFirstActivity tutorialFirstActivity);

    void inject(GrandVoyageurConnectionFragment grandVoyageurConnectionFragment);

    void inject(IdPassActivationFragment idPassActivationFragment);

    void inject(IdPassConnectionFragment idPassConnectionFragment);

    void inject(IdPassAccountActivationFragment idPassAccountActivationFragment);

    void inject(CodeNotReceivedFragment codeNotReceivedFragment);

    /**
     * HomeActivity and the fragments under the _3_home subpackages each have their own entry, and
     * an inject call on the activity takes only the activity as its argument, so each fragment is
     * passed through its own overload.
     */
    void inject(HomeActivity homeActivity);

    void inject(MapFragment mapFragment);

    void inject(ModalAccountFragment modalAccountFragment);

    void inject(PageTripFragment pageTripFragment);

    void inject(FavoriteNameFragment favoriteNameFragment);

    void inject(ModalFavoriteAddressFragment modalFavoriteAddressFragment);

    void inject(ModalListOrdersFragment modalListOrdersFragment);

    void inject(ModalParametersFragment modalParametersFragment);

    /**
     * Reservation entries span the driver, ector and location branches of _4_reservation,
     * including the nested destination, detail, notation, payment, result and wait screens.
     */
    void inject(ReservationActivity reservationActivity);

    void inject(ReservationDriverFragment reservationDriverFragment);

    /**
     * DestinationActivity and its two fragments are listed separately; for example, inject(this)
     * inside SearchDestinationFragment resolves to the SearchDestinationFragment overload because
     * this has that static type there.
     */
    void inject(DestinationActivity destinationActivity);

    void inject(FavoriteDestinationFragment favoriteDestinationFragment);

    void inject(SearchDestinationFragment searchDestinationFragment);

    void inject(DetailsReservationActivity detailsReservationActivity);

    void inject(FicheReservationDAFragment ficheReservationDAFragment);

    void inject(FicheReservationDIFragment ficheReservationDIFragment);

    void inject(NotationActivity notationActivity);

    /**
     * This is the only abstract type listed. Java picks the most specific applicable overload, so
     * an instance whose static type has its own entry uses that entry, while any other subclass of
     * this abstract type resolves here.
     */
    void inject(AbstractReservationPaymentActivity abstractReservationPaymentActivity);

    void inject(ChoiceCreditCardEctorActivity choiceCreditCardEctorActivity);

    void inject(CryptoPaymentActivity cryptoPaymentActivity);

    void inject(DetailPaymentActivity detailPaymentActivity);

    void inject(ResultActivity resultActivity);

    void inject(WaitImmediateDepartureActivity waitImmediateDepartureActivity);

    void inject(ReservationEctorFragment reservationEctorFragment);

    void inject(EctorAddressActivity ectorAddressActivity);

    void inject(EctorDetailReservationActivity ectorDetailReservationActivity);

    void inject(EctorRecapReservationActivity ectorRecapReservationActivity);

    void inject(EctorRecapReservationFinishedFragment ectorRecapReservationFinishedFragment);

    void inject(EctorRecapReservationFragment ectorRecapReservationFragment);

    void inject(ReservationLocationFragment reservationLocationFragment);

    /**
     * Custom views, dialogs and promo code modals are listed alongside activities and fragments,
     * so any object type can be a target as long as it has an overload here.
     */
    void inject(TimelineDVView timelineDVView);

    void inject(TimelineOrderView timelineOrderView);

    void inject(EctorRecapDialogAction ectorRecapDialogAction);

    void inject(DeleteCreditCardDialog deleteCreditCardDialog);

    void inject(DeleteProfileDialog deleteProfileDialog);

    void inject(BookingPromoCodeFragment bookingPromoCodeFragment);

    void inject(EctorPromoCodeFragment ectorPromoCodeFragment);

    void inject(ParameterItemView parameterItemView);

    void inject(CallItemView callItemView);

    void inject(ContactIdcabView contactIdcabView);

    void inject(FaqItemView faqItemView);

    void inject(FavoriteAddressView favoriteAddressView);

    /**
     * PreferenceFlag and the two utils.gcm classes below are the only targets outside the ui
     * package.
     */
    void inject(PreferenceFlag preferenceFlag);

    void inject(MyGcmListenerService myGcmListenerService);

    void inject(RegistrationIntentService registrationIntentService);
}
