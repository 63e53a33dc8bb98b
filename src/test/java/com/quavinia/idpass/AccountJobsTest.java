/*
 * Robolectric tests that drive ConnectionActivity's sign-in screens and HomeActivity's logout
 * against the backend from TestSupport.backend(), then check the next started activity and the
 * stored profile. Each test seeds a card member, opens ConnectionActivity with the ACTION_KEY
 * extra choosing the flow, fills the fragment in R.id.container, and clicks through click(), which
 * idles the main looper. Waits use TestSupport.await wherever a result may follow the click. The
 * profile is read through the ProfileModelHandler injected into a bare TutorialActivity. Tests use
 * distinct card numbers and phones, and content they change is reset in finally.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity.ConnectionAction;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.CodeNotReceivedFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountCreationFragment;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.modals.PdfDialog;
import com.quavinia.idpass.ui.components.modals.WebViewDialog;
import com.quavinia.idpass.ui.components.modals.dialogs.ImageInfosButtonDialogFragment;
import com.quavinia.idpass.ui.fragments.ModalMailAlreadyExistFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;

/** Jobs 8-12: loyalty-card login, ID Pass login by phone, account creation, code not received, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once before the class. It calls TestSupport.backend() and discards the result, so only
     * what that call sets up matters.
     */
    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /** Job 8: card number (shown without its prefix) and password → noauth/authenticate → profile stored → home. */
    @Test
    public void loyaltyCardLoginStoresTheProfileAndOpensHome() {
        // Registers card 29090100001. The screen is given only 100001, yet the profile must hold
        // the full number, so the app supplies the 29090 prefix.
        member("100001", "0611111111");
        ConnectionActivity activity = open(ConnectionAction.GRAND_VOYAGEUR);
        GrandVoyageurConnectionFragment screen = shown(activity);
        screen.fidInputText.setText("100001");
        screen.passwordInputText.setText("secret");
        // The click runs on the main looper, and the wait for the next activity happens in
        // nextActivity below.
        click(screen, R.id.validate);

        // Waits for and consumes the intent of the activity started after validation.
        Intent home = nextActivity(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The card login must set this extra to true; false is the fallback when the extra is
        // absent, so a missing extra fails the check.
        assertTrue(home.getBooleanExtra("LAUNCH_IMMINENT_ORDER", false));
        ProfileModel profile = profile();
        assertEquals("29090100001", profile.getFidNumber());
        assertEquals("Anne", profile.getFirstName());
        // Compares only the first ten characters, the year-month-day part, so anything stored
        // after the date does not fail the test; the phone flow below compares the whole value.
        assertEquals("1980-05-17", profile.getBirthDate().substring(0, 10));
        assertNotNull(profile.getUserToken());
    }

    /** Job 8 with content emeraude.sncfconnect.active TRUE: the sign-in host's two steps, then noauth/connect/authenticate. */
    @Test
    public void loyaltyCardLoginGoesThroughTheSignInHostWhenContentEnablesIt() {
        member("100002", null);
        // The content is synced before the activity opens, since the app reads the stored content
        // properties; the finally block puts FALSE back for the tests that follow.
        TestSupport.backend().setContent("emeraude.sncfconnect.active", "TRUE");
        try {
            syncContent();
            ConnectionActivity activity = open(ConnectionAction.GRAND_VOYAGEUR);
            GrandVoyageurConnectionFragment screen = shown(activity);
            screen.fidInputText.setText("100002");
            // the sign-in host refuses a wrong password with a 401: the password field says so
            screen.passwordInputText.setText("wrong");
            click(screen, R.id.validate);
            // Polls until the error is both set and non-empty, since a null or blank error means
            // the refusal is not shown yet.
            TestSupport.await(() -> screen.passwordInputContainer.getError() != null
                    && screen.passwordInputContainer.getError().length() > 0);
            assertEquals(activity.getString(R.string.login_password_invalid), screen.passwordInputContainer.getError().toString());

            // Same card with the right password: the second attempt signs in from the same screen.
            screen.passwordInputText.setText("secret");
            click(screen, R.id.validate);
            assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
            assertEquals("29090100002", profile().getFidNumber());
            assertNotNull(profile().getUserToken());
        } finally {
            TestSupport.backend().setContent("emeraude.sncfconnect.active", "FALSE");
        }
    }

    /** Job 8's rules: empty fields are refused before any call; a wrong password marks the card field. */
    @Test
    public void loyaltyCardLoginErrors() {
        member("100003", null);
        ConnectionActivity activity = open(ConnectionAction.GRAND_VOYAGEUR);
        GrandVoyageurConnectionFragment screen = shown(activity);
        // Clicks with both fields empty. Both errors appear together, and the null latest dialog
        // confirms no dialog was shown.
        click(screen, R.id.validate);
        assertEquals(activity.getString(R.string.card_fid_missing), screen.fidInputText.getError().getText().toString());
        assertEquals(activity.getString(R.string.password_missing), screen.passwordInputContainer.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Resets the card field's error so the text checked after the second click comes from that
        // attempt, not from the missing-card message.
        screen.fidInputText.setError("");
        screen.fidInputText.setText("100003");
        screen.passwordInputText.setText("wrong");
        click(screen, R.id.validate);
        // Here a wrong password marks the card field, unlike the sign-in host flow above, which
        // marks the password field.
        TestSupport.await(() -> screen.fidInputText.getError().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.login_password_invalid), screen.fidInputText.getError().getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(profile().getUserToken());
    }

    /** Job 8's help: the forgot-password web view and the lost-card dialog, whose button opens the lost-card page. */
    @Test
    public void loyaltyCardHelpOpensTheForgotPasswordPageAndTheLostCardDialog() {
        ConnectionActivity activity = open(ConnectionAction.GRAND_VOYAGEUR);
        GrandVoyageurConnectionFragment screen = shown(activity);
        click(screen, R.id.password_forgot);
        // The dialog helper finds the WebViewDialog under the fragment tag "dialog".
        TestSupport.await(() -> dialog(activity) instanceof WebViewDialog);
        // shadowOf(page).getLastLoadedUrl gives the address the dialog's WebView was asked to
        // load.
        WebView page = dialog(activity).getDialog().findViewById(R.id.webView);
        assertEquals("https://account.example/elixir/mdp-oublie", shadowOf(page).getLastLoadedUrl());

        EditText field = screen.fidInputText.getEditText();
        // A lone ACTION_UP at x = getRight() - 1 and y = 1, one pixel inside the field's right
        // edge, opens the lost-card dialog; no ACTION_DOWN precedes it.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0);
        field.dispatchTouchEvent(up);
        TestSupport.await(() -> dialog(activity) instanceof ImageInfosButtonDialogFragment);
        // The dialog's button launches an ACTION_VIEW intent, checked below, rather than another
        // dialog.
        dialog(activity).getDialog().findViewById(R.id.button).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://account.example/elixir/carte-egaree", site.getDataString());
    }

    /** Job 9: phone and birth date → noauth/account/connection → SMS dialog → the 7-digit code → activation → home. */
    @Test
    public void phoneLoginWithTheSmsCodeStoresTheProfileAndOpensHome() {
        member("100004", "0622222222");
        ConnectionActivity activity = open(ConnectionAction.IDPASS);
        askCode(activity, "0622222222");
        IdPassActivationFragment code = shown(activity);
        // lastSmsCode returns the code the backend last sent to this phone, so the test types the
        // code a user would receive.
        typeCode(code, TestSupport.backend().lastSmsCode("0622222222"));
        click(code, R.id.validate_link);

        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        ProfileModel profile = profile();
        // The typed 0622222222 is stored as 0033622222222: the leading 0 gives way to 0033.
        assertEquals("0033622222222", profile.getMobilePhone());
        // The date typed as day/month/year comes back as the whole year-month-day string.
        assertEquals("1980-05-17", profile.getBirthDate());
        // Phone login leaves no card number in the profile.
        assertNull(profile.getFidNumber());
        assertEquals(String.valueOf(TestSupport.backend().userIdForPhone("0622222222")), profile.getUserID());
    }

    /** Job 9's rules: an incomplete code is refused on the spot; a wrong code comes back ERR14002 and marks the digits. */
    @Test
    public void phoneLoginRefusesAnIncompleteOrWrongCode() {
        member("100005", "0633333333");
        ConnectionActivity activity = open(ConnectionAction.IDPASS);
        askCode(activity, "0633333333");
        IdPassActivationFragment code = shown(activity);
        TextView link = code.getView().findViewById(R.id.code_not_received_link);
        // typeCode fills boxes 0 to 2 with 1, 2 and 3 and clears boxes 3 to 6, so the code is
        // incomplete.
        typeCode(code, "123");
        click(code, R.id.validate_link);
        // The link text is unchanged after this refusal; compare the wrong-code case below, where
        // it changes.
        assertEquals(activity.getString(R.string.connection_idpass_send_new_code), link.getText().toString());

        String right = TestSupport.backend().lastSmsCode("0633333333");
        // Builds a full-length wrong code by changing the first digit: 4213567 becomes 0213567 and
        // 0213567 becomes 1213567, so it always differs from the right code.
        typeCode(code, right.startsWith("0") ? "1" + right.substring(1) : "0" + right.substring(1));
        click(code, R.id.validate_link);
        // A wrong code switches the link to the send-again text.
        TestSupport.await(() -> activity.getString(R.string.connection_idpass_code_send_again).equals(link.getText().toString()));
        // The first digit box is marked with a single-space error, a mark with no readable text.
        assertEquals(" ", digit(code, 0).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(profile().getUserToken());
    }

    /** Job 10: names and birth date, then e-mail twice, phone, terms → noauth/account → code → activation → home. */
    @Test
    public void accountCreationWithTheSmsCodeStoresTheProfileAndOpensHome() {
        ConnectionActivity activity = open(ConnectionAction.CREATE_ACCOUNT);
        // Fills both creation screens with this e-mail and phone, confirms the SMS dialog, and
        // returns the code screen.
        IdPassActivationFragment code = createAccount(activity, "lea@mail.example", "0644444444");
        typeCode(code, TestSupport.backend().lastSmsCode("0644444444"));
        click(code, R.id.validate_link);

        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        ProfileModel profile = profile();
        assertEquals("Lea", profile.getFirstName());
        assertEquals("Durand", profile.getLastName());
        assertEquals("lea@mail.example", profile.getMail());
        assertEquals("0033644444444", profile.getMobilePhone());
        // Typed as day/month/year on the first screen by fillNames and stored as year-month-day.
        assertEquals("1990-12-25", profile.getBirthDate());
        assertEquals(String.valueOf(TestSupport.backend().userIdForPhone("0644444444")), profile.getUserID());
    }

    /** Job 10's rules: every field is checked at once; an e-mail held by a card member or an ID Pass account opens its modal. */
    @Test
    public void accountCreationChecksTheFormAndTheEmailInUse() {
        ConnectionActivity activity = open(ConnectionAction.CREATE_ACCOUNT);
        IdPassAccountCreationFragment names = shown(activity);
        // An empty first screen marks at least the first name and the date with field_compulsory.
        click(names, R.id.validate);
        assertEquals(activity.getString(R.string.field_compulsory), names.fid_first_name.getError().toString());
        assertEquals(activity.getString(R.string.field_compulsory), names.fid_date.getError().toString());

        // member() builds this card's e-mail from its number, and createAccount below reuses that
        // same e-mail. So no SMS is sent and createAccount returns null.
        member("100006", null);
        IdPassActivationFragment code = createAccount(activity, "anne100006@mail.example", "0655555555");
        assertNull(code);
        // The failure leaves the second creation screen in the container.
        IdPassAccountActivationFragment second = shown(activity);
        TestSupport.await(() -> dialog(activity) instanceof ModalMailAlreadyExistFragment);
        assertTrue(TestSupport.texts(dialog(activity).getDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.mail_already_exist_fid_1)));

        // A mismatching confirmation and an unchecked terms box are both reported on the same
        // click.
        second.fid_email_confirm_edit_text.setText("other@mail.example");
        second.cgu_check_box.setChecked(false);
        click(second, R.id.validate);
        assertEquals(activity.getString(R.string.confirm_email_wrong), second.fid_email_confirm.getError().toString());
        assertEquals(View.VISIBLE, second.cgu_error.getVisibility());
    }

    /** Job 10: the terms link opens the PDF that content cguUrlIdpass names, downloaded from it. */
    @Test
    public void accountCreationOpensTheTermsPdf() {
        // Stores the content properties first, so the terms link has the PDF address to download
        // from.
        syncContent();
        ConnectionActivity activity = open(ConnectionAction.CREATE_ACCOUNT);
        IdPassAccountCreationFragment names = shown(activity);
        fillNames(names);
        click(names, R.id.validate);
        TestSupport.await(() -> shown(activity) instanceof IdPassAccountActivationFragment);
        click(shown(activity), R.id.cgu);
        TestSupport.await(() -> dialog(activity) instanceof PdfDialog);
        // The download lands in the cache directory as idpass.pdf, and the wait ends once the file
        // has bytes.
        File pdf = new File(activity.getCacheDir(), "idpass.pdf");
        TestSupport.await(() -> pdf.length() > 0);
        assertTrue(TestSupport.texts(dialog(activity).getDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.cgu_title)));
        com.github.barteksc.pdfviewer.PDFView pages = dialog(activity).getDialog().findViewById(R.id.pdfView);
        // Waits until the view has loaded the file and counts exactly one page.
        TestSupport.await(() -> pages.getPageCount() == 1);
    }

    /** Job 11: the code-not-received dialog takes the phone again, resends the code, and the new code signs in. */
    @Test
    public void codeNotReceivedResendsTheCode() {
        member("100007", "0766666666");
        ConnectionActivity activity = open(ConnectionAction.IDPASS);
        askCode(activity, "0766666666");
        IdPassActivationFragment code = shown(activity);
        // Keeps the first code so the wait below can tell when a new one has been sent.
        String first = TestSupport.backend().lastSmsCode("0766666666");
        click(code, R.id.code_not_received_link);
        TestSupport.await(() -> dialog(activity) instanceof CodeNotReceivedFragment);
        CodeNotReceivedFragment resend = (CodeNotReceivedFragment) dialog(activity);
        ((ButtonPhoneIndex) resend.getDialog().findViewById(R.id.index_country)).setNumberPhone("0766666666");
        // The phone has just been typed again in the dialog, as it asks, before this validation.
        resend.getDialog().findViewById(R.id.validate_link).performClick();
        // Waits for both a different code and the dialog's dismissal, seen as getDialog()
        // returning null.
        TestSupport.await(() -> !first.equals(TestSupport.backend().lastSmsCode("0766666666")) && resend.getDialog() == null);

        // Only the newest code is typed; signing in with it shows the resend worked end to end.
        typeCode(code, TestSupport.backend().lastSmsCode("0766666666"));
        click(code, R.id.validate_link);
        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals("0033766666666", profile().getMobilePhone());
    }

    /** Job 11 after the screen is recreated (a rotation): the dialog still knows what to resend. */
    @Test
    public void codeNotReceivedResendsAfterRecreation() {
        member("100009", "0755555555");
        // Kept as a controller, not just the activity, so the test can call recreate() on it.
        ActivityController<ConnectionActivity> screen = Robolectric.buildActivity(ConnectionActivity.class,
                new Intent(app(), ConnectionActivity.class).putExtra("ACTION_KEY", ConnectionAction.IDPASS)).setup();
        askCode(screen.get(), "0755555555");
        String first = TestSupport.backend().lastSmsCode("0755555555");
        click(shown(screen.get()), R.id.code_not_received_link);
        TestSupport.await(() -> dialog(screen.get()) instanceof CodeNotReceivedFragment);
        // recreate() returns a new ConnectionActivity, so the dialog fragment is looked up again
        // in it by the "dialog" tag.
        ConnectionActivity activity = screen.recreate().get();
        // Waits for the restored fragment and for its Dialog, which can still be null just after
        // recreation.
        TestSupport.await(() -> dialog(activity) instanceof CodeNotReceivedFragment && dialog(activity).getDialog() != null);
        CodeNotReceivedFragment resend = (CodeNotReceivedFragment) dialog(activity);
        ((ButtonPhoneIndex) resend.getDialog().findViewById(R.id.index_country)).setNumberPhone("0755555555");
        // Resending from the recreated dialog must still produce a new code for the same phone.
        resend.getDialog().findViewById(R.id.validate_link).performClick();
        TestSupport.await(() -> !first.equals(TestSupport.backend().lastSmsCode("0755555555")) && resend.getDialog() == null);
    }

    /** Job 11 during creation: the phone typed again replaces the first one; the code sent there creates the account. */
    @Test
    public void codeNotReceivedDuringCreationSendsToTheNewPhone() {
        ConnectionActivity activity = open(ConnectionAction.CREATE_ACCOUNT);
        IdPassActivationFragment code = createAccount(activity, "paul@mail.example", "0677777777");
        click(code, R.id.code_not_received_link);
        TestSupport.await(() -> dialog(activity) instanceof CodeNotReceivedFragment);
        CodeNotReceivedFragment resend = (CodeNotReceivedFragment) dialog(activity);
        ((ButtonPhoneIndex) resend.getDialog().findViewById(R.id.index_country)).setNumberPhone("0688888888");
        // A different phone, 0688888888, was typed in the dialog before this click.
        resend.getDialog().findViewById(R.id.validate_link).performClick();
        // Waits for a code recorded for the new phone, which shows the resend went there.
        TestSupport.await(() -> TestSupport.backend().lastSmsCode("0688888888") != null && resend.getDialog() == null);

        typeCode(code, TestSupport.backend().lastSmsCode("0688888888"));
        click(code, R.id.validate_link);
        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals("0033688888888", profile().getMobilePhone());
        // No user exists for the first phone, so the account was created only under the new one.
        assertNull(TestSupport.backend().userIdForPhone("0677777777"));
    }

    /** Job 12: the drawer's logout → confirm → GET disconnect → profile cleared → tutorial. */
    @Test
    public void logoutClearsTheProfileAndOpensTheTutorial() {
        member("100008", null);
        ConnectionActivity login = open(ConnectionAction.GRAND_VOYAGEUR);
        GrandVoyageurConnectionFragment screen = shown(login);
        screen.fidInputText.setText("100008");
        screen.passwordInputText.setText("secret");
        click(screen, R.id.validate);
        // Consumes the home intent started by the login, which has stored the profile the logout
        // will clear.
        nextActivity(login);

        // HomeActivity is built directly rather than taken from the login's intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops intents home started during setup, so nextActivity(home) below sees the one that
        // follows logout.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.logout_container).performClick();
        // Logout first asks for confirmation in an AlertDialog; the positive button confirms it.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(TutorialActivity.class.getName(), nextActivity(home).getComponent().getClassName());
        // Polled rather than read once, since the profile may still be clearing after the tutorial
        // starts.
        TestSupport.await(() -> profile().getUserToken() == null);
        ProfileModel profile = profile();
        assertNull(profile.getUserToken());
        assertNull(profile.getUserID());
        assertNull(profile.getFirstName());
    }

    // ---- setup shared by the tests ----

    /** A loyalty-card member "29090" + number, password "secret", born 1980-05-17. */
    private static void member(String number, String phone) {
        // Number 100001 gives card 29090100001 and an e-mail built from the same number; phone may
        // be null for members without one.
        TestSupport.backend().addLoyaltyCardMember("29090" + number, "secret", "Anne", "Martin",
                "anne" + number + "@mail.example", phone, LocalDate.of(1980, 5, 17), "GV");
    }

    private static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment dialog(ConnectionActivity activity) {
        // Returns null when no fragment holds the tag "dialog"; a fragment of another kind there
        // throws ClassCastException.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Job 9's first screen: phone and birth date sent, then the SMS dialog's OK opens the code screen. */
    private static void askCode(ConnectionActivity activity, String phone) {
        IdPassConnectionFragment first = shown(activity);
        first.buttonPhoneIndex.setNumberPhone(phone);
        // Typed as day/month/year and matching the birth date member() gives every card member.
        first.birthDate.setText("17/05/1980");
        click(first, R.id.validate_link);
        confirmSmsDialog();
        TestSupport.await(() -> shown(activity) instanceof IdPassActivationFragment);
    }

    private static void confirmSmsDialog() {
        // Waits for an AlertDialog that is also showing, so an earlier, dismissed one is not
        // pressed.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's effects run on the main looper before the caller waits for
        // the code screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillNames(IdPassAccountCreationFragment names) {
        names.fid_first_name_edit_text.setText("Lea");
        names.fid_last_name_edit_text.setText("Durand");
        // Entered as day/month/year; the profile later holds it as year-month-day.
        names.fid_date_edit_text.setText("25/12/1990");
    }

    /** Job 10's two screens; the code screen once the SMS dialog is confirmed, or null when the creation fails. */
    private static IdPassActivationFragment createAccount(ConnectionActivity activity, String mail, String phone) {
        IdPassAccountCreationFragment names = shown(activity);
        fillNames(names);
        click(names, R.id.validate);
        TestSupport.await(() -> shown(activity) instanceof IdPassAccountActivationFragment);
        IdPassAccountActivationFragment second = shown(activity);
        second.fid_email_edit_text.setText(mail);
        second.fid_email_confirm_edit_text.setText(mail);
        second.index_country.setNumberPhone(phone);
        second.cgu_check_box.setChecked(true);
        click(second, R.id.validate);
        // Ends when either an SMS code exists for the phone or a dialog fragment appears, such as
        // the e-mail-in-use modal.
        TestSupport.await(() -> TestSupport.backend().lastSmsCode(phone) != null || dialog(activity) != null);
        // Checked again after the wait, because the wait ends on either condition.
        if (TestSupport.backend().lastSmsCode(phone) == null) {
            return null;
        }
        confirmSmsDialog();
        TestSupport.await(() -> shown(activity) instanceof IdPassActivationFragment);
        return shown(activity);
    }

    private static TextInputLayout digit(IdPassActivationFragment code, int i) {
        // Box i is the i-th child of code_container, read as a TextInputLayout; typeCode uses
        // indices 0 to 6.
        return (TextInputLayout) ((ViewGroup) code.getView().findViewById(R.id.code_container)).getChildAt(i);
    }

    private static void typeCode(IdPassActivationFragment code, String digits) {
        // Writes all seven boxes on every call: digit i where the string reaches it, empty text
        // otherwise. So a shorter code also clears leftovers, and characters past the seventh are
        // ignored.
        for (int i = 0; i < 7; i++) {
            digit(code, i).getEditText().setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
    }

    private static IdPassApplication app() {
        // Casts the Robolectric application to IdPassApplication to reach its component.
        return (IdPassApplication) RuntimeEnvironment.getApplication();
    }

    private static ConnectionActivity open(ConnectionAction action) {
        // ACTION_KEY chooses the flow, and setup() brings the activity to the resumed, visible
        // state.
        Intent intent = new Intent(app(), ConnectionActivity.class).putExtra("ACTION_KEY", action);
        return Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
    }

    /** The screen on top of ConnectionActivity's container. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(ConnectionActivity activity) {
        // Waits until the container holds a fragment. The cast to T is unchecked, so a wrong type
        // fails at the caller's assignment.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent nextActivity(Activity activity) {
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes it,
        // so each call returns the next started activity.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** What the app component injects into the tutorial (its FidSynchronizer and ProfileModelHandler). */
    @SuppressWarnings("unchecked")
    private static <T> T injected(String name) {
        // The TutorialActivity is only constructed, never started. The component fills its
        // injected fields, which reflection then reads by name.
        TutorialActivity host = new TutorialActivity();
        app().getComponent().inject(host);
        try {
            Field field = TutorialActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(host);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with an AssertionError.
            throw new AssertionError(e);
        }
    }

    private static ProfileModel profile() {
        // Reads the profileModelHandler field and blocks on getProfile() until the profile is
        // delivered.
        return AccountJobsTest.<ProfileModelHandler>injected("profileModelHandler").getProfile().blockingGet();
    }

    /** The content properties as the start's sync stores them (it fails after, with no one signed in). */
    private static void syncContent() {
        // Runs the synchronizer held in appService. onErrorReturnItem turns the failure that
        // follows storing into an item, so blockingGet returns instead of throwing.
        AccountJobsTest.<FidSynchronizer>injected("appService").synchronize(app()).onErrorReturnItem("").blockingGet();
    }
}
