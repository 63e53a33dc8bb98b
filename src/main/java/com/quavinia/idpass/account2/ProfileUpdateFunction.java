/*
 * Wraps a profile handler as an untyped RxJava Function that passes an authentication result to
 * updateProfile inside a flatMap chain.
 */
package com.quavinia.idpass.account2;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;

import io.reactivex.functions.Function;

final class ProfileUpdateFunction implements Function {
    private final ProfileModelHandler profileHandler;

    private ProfileUpdateFunction(ProfileModelHandler profileHandler) {
        this.profileHandler = profileHandler;
    }

    static Function of(ProfileModelHandler profileHandler) {
        return new ProfileUpdateFunction(profileHandler);
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not an AuthenticateOutput throws a ClassCastException here, which
        // fails the stream.
        return profileHandler.updateProfile((AuthenticateOutput) input);
    }
}
