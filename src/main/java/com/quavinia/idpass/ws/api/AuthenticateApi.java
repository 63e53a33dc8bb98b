/*
 * Signs a user in against the backend in three ways, each returning an AuthenticateOutput as an
 * RxJava Single. The ACW and Nieme flows are one request each through a ServiceClient built
 * without user credentials. The Emeraude flow is a chain: the FID number and password are
 * exchanged for an SSO token, and the token plus configured client values go to an authorize
 * endpoint whose 302 reply carries an authorization code. That code is then posted to the
 * authenticate endpoint. defaultTransformer from IdPassApi is applied once, at the end of each
 * public chain.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGAuthenticateApi;
import com.quavinia.idpass.ws.model.inoutput.AuthTokenInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAcwInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateInput2;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateNiemeInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

public class AuthenticateApi extends IdPassApi {

    private final static String TAG = AuthenticateApi.class.getSimpleName();
    /**
     * Supplies the content map from which authorizeEmeraudeSession reads the client user and
     * redirect values; no other flow in this class reads it.
     */
    private final GetContentModelHandler contentHandler;

    public AuthenticateApi(StateCallback stateCallback, GetContentModelHandler contentHandler) {
        super(stateCallback);
        this.contentHandler = contentHandler;
    }

    /**
     * authenticateAcw and authenticateNieme use the no-argument ServiceClient, so no profile user
     * ID or token goes with these requests.
     */
    public Single<AuthenticateOutput> authenticateAcw(final Context applicationContext, AuthenticateAcwInput input){
        return new ServiceClient()
                .createService(SWGAuthenticateApi.class)
                .authenticateACW(input)
                .compose(defaultTransformer(applicationContext));
    }

    public Single<AuthenticateOutput> authenticateEmeraude(final Context applicationContext, AuthenticateAcwInput input) {

        // retryOnRedirect must sit between the authorize request and flatMap, because the code
        // arrives inside the 302 error and authenticateWithCode runs only once that error has
        // become a value. defaultTransformer comes last so it wraps every step of the chain, from
        // the token request on.
        return requestEmeraudeCode(input)
                .compose(retryOnRedirect())
                .flatMap((Function<String, SingleSource<AuthenticateOutput>>) this::authenticateWithCode)
                .compose(defaultTransformer(applicationContext));
    }

    /**
     * The fid number is sent in the username header and the password in the password header.
     */
    private Single<AuthTokenInput> requestEmeraudeToken(AuthenticateAcwInput input) {
        // The base address is the idpass.server system property, or a built-in default when it is
        // unset, with /SvcECZ appended; authorizeEmeraudeSession builds the same address.
        ServiceClient sc = new ServiceClient(System.getProperty("idpass.server", "https://sso.example") + "/SvcECZ");
        sc.addHeader("X-OpenAM-Username", input.getFidNumber());
        sc.addHeader("X-OpenAM-Password", input.getPassword());

        return sc.createService(SWGAuthenticateApi.class)
                .obtainEmeraudeToken();
    }


    private Single<String> requestEmeraudeCode(AuthenticateAcwInput input) {

        // The authorize step runs only after the token request succeeds, and it receives the
        // tokenId of that response as the SSO session id.
        return requestEmeraudeToken(input)
                .flatMap((Function<AuthTokenInput, SingleSource<? extends String>>) authTokenInput -> authorizeEmeraudeSession(authTokenInput.getTokenId()));
    }

    private SingleSource<? extends String> authorizeEmeraudeSession(String ssoTokenId) {

        return contentHandler.getContent().flatMap((Function<GetContentModel, SingleSource<? extends String>>) model -> {
            ServiceClient sc = new ServiceClient(System.getProperty("idpass.server", "https://sso.example") + "/SvcECZ");

            // Each value is looked up in the content map under the enum's key and falls back to
            // the enum's default when the key is absent or maps to null.
            String userValue = (String) model.getContent().get(GetContentEnum.EMERAUDE_SERVICE_USER.getValue());
            if(userValue == null) userValue = GetContentEnum.EMERAUDE_SERVICE_USER.getDefautValue();

            String redirectValue = (String) model.getContent().get(GetContentEnum.EMERAUDE_REDIRECT_URI.getValue());
            if(redirectValue == null) redirectValue = GetContentEnum.EMERAUDE_REDIRECT_URI.getDefautValue();

            sc.addCookie("client_id", userValue);
            sc.addCookie("response_type", "code");
            sc.addCookie("scope", "openid profile");
            sc.addCookie("save_consent", "on");
            sc.addCookie("realm", "sncfconnect");
            sc.addCookie("decision", "Allow");
            sc.addCookie("redirect_uri", redirectValue);
            // The SSO token from requestEmeraudeToken is sent as the iPlanetDirectoryPro cookie,
            // which ties this request to the session opened with the user's credentials.
            sc.addHeader("Cookie", "iPlanetDirectoryPro=" + ssoTokenId);

            return sc.createService(SWGAuthenticateApi.class)
                    .authenticateEmeraudeCode();
        });
    }

    // The authorization code arrives as a 302 error whose Location header carries it.
    private SingleTransformer<String, String> retryOnRedirect() {
        // Only an HttpException whose code() equals 302 is read for a code. Any other throwable maps
        // to null.
        return source -> source.onErrorReturn(throwable -> {
            if (throwable instanceof HttpException) {
                HttpException ex = (HttpException) throwable;

                if (ex.code() == 302) {
                    // Of the raw response, only the Location header is read.
                    String location = ex.response().headers().get("Location");
                    return extractCode(location);
                }
            }
            return null;
        });
    }

    /**
     * Splits the Location value on & and returns everything after code= in the first piece that
     * contains it, or null when no piece does. Example: for cb?code=abc&state=xyz the pieces are
     * cb?code=abc and state=xyz, and the result is abc.
     */
    private String extractCode(String location) {
        String code = null;

        for (String param : location.split("&")) {
            if (param.contains("code=")) {
                code = param.substring(param.indexOf("code=") + "code=".length(), param.length());
                break;
            }
        }
        return code;
    }

    /**
     * No transformer is applied here because the caller's defaultTransformer already wraps this
     * request as the last step of the Emeraude chain.
     */
    private SingleSource<AuthenticateOutput> authenticateWithCode(String codeString){
        AuthenticateInput2 input = new AuthenticateInput2();
        input.setCodeAuth(codeString);

        return new ServiceClient()
                .createService(SWGAuthenticateApi.class)
                .authenticate(input);
    }

    public Single<AuthenticateOutput> authenticateNieme(final Context applicationContext, AuthenticateNiemeInput input) {
        return new ServiceClient()
                .createService(SWGAuthenticateApi.class)
                .authenticateNieme(input)
                .compose(defaultTransformer(applicationContext));
    }
}
