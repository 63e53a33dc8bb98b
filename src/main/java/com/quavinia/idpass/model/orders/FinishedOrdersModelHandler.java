/*
 * Caches and persists the last finished-orders response through the base handler. Updates run
 * asynchronously under the handler's monitor.
 */
package com.quavinia.idpass.model.orders;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.ModelHandler;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;

import io.reactivex.Single;

public class FinishedOrdersModelHandler extends ModelHandler<FinishedOrdersModel> {

	public FinishedOrdersModelHandler(Gson gson, SharedPreferences sharedPreferences) {
		super(gson, sharedPreferences);
	}

	public Single<FinishedOrdersModel> getFinishedOrders() {
		return load(FinishedOrdersModel.class);
	}

	public Single<Object> updateFinishedOrdersModel(GetOrdersOutput getOrdersOutput) {
		return consumeModelSynchronized(FinishedOrdersModel.class, (finishedOrdersModel) -> {
			finishedOrdersModel.setGetOrdersOutput(getOrdersOutput);
			save(finishedOrdersModel);
		});
	}


	/**
	 * Saves a fresh instance, which overwrites the stored JSON and the cache and wakes any
	 * listeners. Unlike the update, it runs on the caller's thread, including the synchronous
	 * commit, and takes no part in the consume lock.
	 */
	public void clear() {
		save(new FinishedOrdersModel());
	}

}
