/*
 * Maps the results of profile-related calls onto the single cached ProfileModel and persists it.
 * Each update goes through consumeModelSynchronized, edits the cached instance in place and then
 * calls save, which wakes listenProfile subscribers. Because the edit is in place, fields set
 * before a getter throws stay changed in memory but are not written to storage. Each overload
 * touches only the fields it names and leaves the rest as stored.
 */
package com.quavinia.idpass.model.profile;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.form.PersonalInfo;
import com.quavinia.idpass.model.ModelHandler;
import com.quavinia.idpass.ws.model.Address;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationOutput;
import com.quavinia.idpass.ws.model.inoutput.AccountUpdateInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.ProfileInput;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ProfileModelHandler extends ModelHandler<ProfileModel> {

	public ProfileModelHandler(Gson gson, SharedPreferences sharedPreferences) {
		super(gson, sharedPreferences);
	}

	public Single<ProfileModel> getProfile() {
		return load(ProfileModel.class);
	}

	public Observable<ProfileModel> listenProfile() {
		return listen(ProfileModel.class);
	}

	/**
	 * Changes only the first and last name; every other profile field keeps its stored value.
	 */
	public Single<Object> updateProfile(PersonalInfo content) {
                return consumeModelSynchronized(ProfileModel.class, (model) -> {
                    model.setFirstName(content.getFirstName());
                    model.setLastName(content.getLastName());
                    save(model);
                });
	}

	/**
	 * Copies the authentication result into the profile. getBirthDate() and getUserID() are turned
	 * into strings with toString(), so both must be non-null or the update throws inside the
	 * consumer.
	 */
	public Single<Object> updateProfile(AuthenticateOutput output) {
		return consumeModelSynchronized(ProfileModel.class, (model) -> {
			model.setFirstName(output.getCustomerFirstName());
			model.setBirthDate(output.getBirthDate().toString());
			model.setLastName(output.getCustomerName());
			model.setFidNumber(output.getFidNumber());
			model.setMobilePhone(output.getMobilePhone());
			model.setIuc(output.getIuc());
			model.setUserID(output.getUserID().toString());
			model.setUserToken(output.getGeneratedToken());
			model.setMail(output.getEmail());
			model.setCardType(output.getCardType());
			model.setAddress(output.getAddress());
			model.setCardType(output.getCardType());
			save(model);
		});
	}

    /**
     * On this path, the phone and birth date come from the input and the fidNumber is cleared.
     * setWith adds userID and token from the activation output. Names and mail are left untouched.
     */
    public Single<Object> updateProfile(ConnectionAccountInput connectionAccountInput, AccountActivationOutput output) {
        return consumeModelSynchronized(ProfileModel.class, (model) -> {
            model.setMobilePhone(connectionAccountInput.getMobilePhone());
            model.setBirthDate(connectionAccountInput.getBirthDate());
            model.setFidNumber(null);
            save(setWith(output, model));
        });
    }

	/**
	 * Same as the connection overload, but the names and mail are also taken from the creation
	 * input.
	 */
	public Single<Object> updateProfile(CreateAccountInput content, AccountActivationOutput output) {
		return consumeModelSynchronized(ProfileModel.class, (model) -> {
			model.setMobilePhone(content.getMobilePhone());
            model.setBirthDate(content.getBirthDate());
			model.setFirstName(content.getCustomerFirstName());
			model.setLastName(content.getCustomerName());
			model.setMail(content.getEmail());
			model.setFidNumber(null);
			save(setWith(output, model));
		});
	}

	/**
	 * A new Address is built from the flat input fields each time, so any address part left null
	 * in the input becomes null in the stored address.
	 */
	public Single<Object> updateProfile(AccountUpdateInput input) {
        return consumeModelSynchronized(ProfileModel.class, (model) -> {
			model.setFirstName(input.getFirstName());
			model.setLastName(input.getLastName());
			model.setMail(input.getMail());
			model.setCodeFce(input.getCodeFce());
			model.setNewsletter(input.getNewsletter());
			model.setCardType(input.getCardType());

			Address address = new Address();
			address.setStreet(input.getStreet());
			address.setZipCode(input.getZipCode());
			address.setCity(input.getCity());
			address.setCountry(input.getCountry());
			model.setAddress(address);

			model.setMobilePhone(input.getMobilePhone());
			model.setWattmobileStatutClient(input.getWattmobileStatutClient());
			model.setZipcarClientStatus(input.getZipcarClientStatus());

			save(model);
		});
	}

	public Single<Object> updateProfile(ProfileInput input) {
        return consumeModelSynchronized(ProfileModel.class, (model) -> {
			model.setMobilePhone(input.getMobilePhone());
			model.setMail(input.getEmail());
			model.setCardType(input.getAboType());
			// Replaces the stored address with the input's object, unlike the AccountUpdateInput
			// overload, which rebuilds it from flat fields.
			model.setAddress(input.getAddress());
			model.setCodeFce(input.getCodeFce());
			save(model);
		});
	}

	/**
	 * Clears identity, token and contact fields but keeps fidNumber, codeFce, newsletter and both
	 * client statuses. The model is saved with nulls, not removed from storage.
	 */
	public Single<Object> disconnectProfile() {
        return consumeModelSynchronized(ProfileModel.class, (model) -> {
			model.setFirstName(null);
			model.setBirthDate(null);
			model.setLastName(null);
			model.setIuc(null);
			model.setUserID(null);
			model.setUserToken(null);
			model.setMobilePhone(null);
			model.setMail(null);
			model.setCardType(null);
			model.setAddress(null);

			save(model);
		});
	}

    /**
     * Runs inside the argument to save, so a null getUserId throws before anything is written, and
     * the returned Single fails.
     */
    private ProfileModel setWith(AccountActivationOutput output, ProfileModel model) {
        model.setUserID(output.getUserId().toString());
        model.setUserToken(output.getUserToken());
        return model;
    }
}
