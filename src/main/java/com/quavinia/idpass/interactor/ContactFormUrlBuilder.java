/*
 * Builds the contact-form URL by reading the form's base address from the content map and
 * appending profile details as query parameters. Single.zip emits the URI only once both content
 * and profile have succeeded, and an error from either source fails the result.
 */
package com.quavinia.idpass.interactor;

import android.net.Uri;

import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;

import io.reactivex.Single;

public class ContactFormUrlBuilder {

    private final GetContentModelHandler contentHandler;
    private final ProfileModelHandler profileHandler;

    public ContactFormUrlBuilder(GetContentModelHandler contentHandler, ProfileModelHandler profileHandler) {
        this.contentHandler = contentHandler;
        this.profileHandler = profileHandler;

    }

    public Single<Uri> buildContactFormUri() {
        return Single.zip(contentHandler.getContent(), profileHandler.getProfile(), (contentRes, profileRes) -> {
            // Missing profile values become empty strings, so each parameter is always present.
            // statut_fid carries the card type when isConnectedFid is true and the literal
            // AccountIDP otherwise. type_device is sent with its single quotes included.
            final Uri.Builder contactUriBuilder = Uri.parse(contentRes.getContent().get(GetContentEnum.CONTACT_FORM_IDPASS.getValue())).buildUpon()
                    .appendQueryParameter("email", profileRes.getMail() != null ? profileRes.getMail() : "")
                    .appendQueryParameter("numFid", profileRes.getFidNumber() != null ? profileRes.getFidNumber() : "")
                    .appendQueryParameter("user_id", profileRes.getUserID() != null ? profileRes.getUserID() : "")
                    .appendQueryParameter("statut_fid", profileRes.isConnectedFid() ?
                            profileRes.getCardType() != null ? profileRes.getCardType() : "" : "AccountIDP")
                    .appendQueryParameter("useragent", System.getProperty("http.agent"))
                    .appendQueryParameter("type_device", "'android'");

            // Unlike the fields above, iuc is left out entirely when it is null or empty.
            if (profileRes.getIuc() != null && !"".equals(profileRes.getIuc())) {
                contactUriBuilder.appendQueryParameter("iuc", profileRes.getIuc());
            }

            return contactUriBuilder.build();
        });
    }
}
