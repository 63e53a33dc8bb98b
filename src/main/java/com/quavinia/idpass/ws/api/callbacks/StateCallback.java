package com.quavinia.idpass.ws.api.callbacks;

import android.content.Context;

/**
 * Interface de callback générique.
 */
public interface StateCallback {

	/**
	 * Est appelé si il n'y a pas d'erreur;
	 */
	void onStart(Context context);


	/**
	 * Est appelé si il y a une erreur.
	 */
	void onError(Context context, Throwable t);

	/**
	 * Est appelé si une possibilité d'annulation a été envisagée.
	 */
	void onCancel(Context context, Throwable t);

	/**
	 * Quand time out
	 */
	void onTimeout(Context context, Throwable t);

}
