package com.quavinia.idpass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.quavinia.idpass.account.AccountCreator;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: one backend stand-in, the URL setting pointed at it, and waiting on async work. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /** The backend stand-in on 127.0.0.1, started once, with the app's URL setting pointed at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("idpass.server", server.getBaseUrl());
        }
        return server;
    }

    /**
     * A connected ID Pass profile, made the way the app makes it: the account created on the backend
     * stand-in, its SMS code read, the activation stored by the app's own flow in this profile store.
     * Returns the backend's user id.
     */
    public static int connect(ProfileModelHandler profiles, String firstName, String lastName, String email, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        AccountApi api = new AccountApi(new NoNetworkErrorHandler());
        CreateAccountInput account = new CreateAccountInput();
        account.setCustomerFirstName(firstName);
        account.setCustomerName(lastName);
        account.setEmail(email);
        account.setMobilePhone(phone);
        account.setBirthDate("1985-03-14");
        account.setNewsletter(false);
        AccountCreator.createAccount(app, api, account).blockingGet();
        AccountActivationInput activation = new AccountActivationInput();
        activation.setBirthDate(account.getBirthDate());
        activation.setMobilePhone(phone);
        activation.setActivationCode(backend().lastSmsCode(phone));
        AccountFlowHelper.createAccountAndUpdateProfile(app, profiles, api, account, activation).blockingGet();
        return backend().userIdForPhone(phone);
    }

    /** Runs the main looper until the condition holds (background threads go on meanwhile), up to 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
