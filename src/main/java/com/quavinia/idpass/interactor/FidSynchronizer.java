/*
 * Refreshes server content for the device, then re-authenticates the stored profile through one of
 * two AuthenticateApi calls. synchronize fetches device content through DeviceApi, stores it in
 * GetContentModelHandler, reads it back, pairs it with the profile, and picks the authentication
 * call from the profile's flags. checkVersion is a separate call that sends an app version to
 * CheckVersionApi. The private helpers only build request objects from ProfileModel fields and
 * hand them to the APIs.
 */
package com.quavinia.idpass.interactor;

import android.content.Context;

import com.quavinia.idpass.R;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.utils.PhoneValidator;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import com.quavinia.idpass.ws.api.DeviceApi;
import com.quavinia.idpass.ws.model.inoutput.ApiVersionInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAcwInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateNiemeInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;
import com.quavinia.idpass.ws.model.inoutput.CheckVersionOutput;
import com.quavinia.idpass.ws.model.inoutput.GetContentOutput;

import io.reactivex.Single;

public class FidSynchronizer {

    private final CheckVersionApi session;
    private final AuthenticateApi dataApi;
    private final DeviceApi loginApi;
    private final GetContentModelHandler contentHandler;
    private final ProfileModelHandler profileHandler;

    public FidSynchronizer(CheckVersionApi session, AuthenticateApi dataApi, DeviceApi loginApi, GetContentModelHandler contentHandler, ProfileModelHandler profileHandler) {
        this.session = session;
        this.dataApi = dataApi;
        this.loginApi = loginApi;
        this.contentHandler = contentHandler;
        this.profileHandler = profileHandler;
    }

    /**
     * Emits an empty string on success. The zip lambda returns a Single, so the final flatMap(s ->
     * s) flattens it. zipWith subscribes to getProfile alongside the content chain rather than
     * after the update finishes. A profile that is neither Fid-connected nor connected makes the
     * lambda throw, which surfaces as an error on the returned Single. A connected non-Fid profile
     * skips authentication and yields an empty string.
     */
    public Single<String> synchronize(Context context) {
        return requestAuth(context, loginApi)
                .flatMap(s -> contentHandler.updateContent(s.getContent()))
                .flatMap(s -> contentHandler.getContent())
                .zipWith(profileHandler.getProfile(), (contentRes, profileRes) -> {

                    if (profileRes.isConnectedFid()) {
                        // The account route needs two things: PhoneValidator.isEmpty must report
                        // the IUC as not empty, and the EMERAUDE_ACTIVE content value must equal
                        // the TRUE string resource. If either check fails, the card route is used
                        // instead.
                        if (!PhoneValidator.isEmpty(profileRes.getIuc()) &&
                                context.getString(R.string.TRUE).equals(contentRes.getContent().get(GetContentEnum.EMERAUDE_ACTIVE.getValue()))) {
                            return connectAccount(context, dataApi, profileRes).map(a -> "");
                        } else {
                            return connectFidCard(context, dataApi, profileRes).map(a -> "");
                        }
                    } else if (!profileRes.isConnected()) {
                        throw new Exception();
                    }
                    return Single.just("");
                })
                .flatMap(s -> s);
    }

    public Single<CheckVersionOutput> checkVersion(Context context) {
        ApiVersionInput request = new ApiVersionInput();
        // The version sent is a constant in code, not read from the installed package.
        request.setVersion("6.3.0");

       return session.checkVersion(context, request);
    }

    private Single<GetContentOutput> requestAuth(Context context, DeviceApi loginApi) {
     // Only fetches device content; the parameter shadows the field of the same name.
     return loginApi.getDeviceContent(context);
    }


    /**
     * Authenticates with the profile's user token and Fid number.
     */
    private Single<AuthenticateOutput> connectFidCard(Context context, AuthenticateApi dataApi, ProfileModel profile){
        AuthenticateAcwInput request = new AuthenticateAcwInput();
        request.setToken(profile.getUserToken());
        request.setFidNumber(profile.getFidNumber());
        return dataApi.authenticateAcw(context, request);

    }
    /**
     * Authenticates with the profile's user ID and user token.
     */
    private Single<AuthenticateOutput> connectAccount(Context context, AuthenticateApi dataApi, ProfileModel profile){
        AuthenticateNiemeInput request = new AuthenticateNiemeInput();
        request.setUserId(profile.getUserID());
        request.setUserToken(profile.getUserToken());
        return dataApi.authenticateNieme(context, request);



    }
}
