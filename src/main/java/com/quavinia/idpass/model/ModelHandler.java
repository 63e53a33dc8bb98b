/*
 * Keeps one model object of type T per handler, stored as Gson JSON in SharedPreferences under the
 * model class's full name and cached in memory after the first read. load returns the cache or
 * parses the stored JSON on the io scheduler. save writes the JSON, replaces the cache and bumps a
 * version counter that wakes listen loops, which then re-emit the model. The consume methods run a
 * read-modify-save under this handler's monitor, so updates from subclasses never interleave.
 */
package com.quavinia.idpass.model;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.quavinia.idpass.utils.functional.ValueConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public abstract class ModelHandler<T> {
	private static final String TAG = ModelHandler.class.getName();
	
	private T model = null;
	/**
	 * Incremented by every save and guarded by this handler's monitor; listen compares it with the
	 * value read before emitting to decide whether to wait.
	 */
	private long version = 0;

	protected SharedPreferences sharedPreferences;
	protected Gson gson;

	protected ModelHandler(Gson gson, SharedPreferences sharedPreferences) {
		this.gson = gson;
		this.sharedPreferences = sharedPreferences;
	}

	protected Single<T> load(final Class<T> clazz) {
		if (model != null) {
			return Single.just(model);
		}

		return Single.fromCallable((Callable<T>) () -> {
			// The interned string is keyed by class name, so load and save for one class share a
			// lock even across handler instances. The second null check stops two callers that
			// both saw an empty cache from parsing twice.
			synchronized (new StringBuilder("load_model_").append(clazz.getName()).toString().intern()) {
				if(model == null) {
					Log.i(TAG, "Chargement du modèle " + clazz);
					// A missing key yields {}, so Gson builds an instance with default field
					// values and never hands callers a null model.
					String json = sharedPreferences.getString(clazz.getName(), "{}");
					model = gson.fromJson(json, clazz);
				}
			}
			return model;
		}).subscribeOn(Schedulers.io());
	}

	protected void save(final T model) {
		String json = gson.toJson(model);

		synchronized (new StringBuilder("load_model_").append(model.getClass().getName()).toString().intern()) {
			Log.i(TAG, "Sauvegarde du modèle " + model.getClass().getName());
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(model.getClass().getName(), json);
			editor.commit();
			ModelHandler.this.model = model;
		}

		synchronized (ModelHandler.this) {
			version++;
			ModelHandler.this.notifyAll();
		}
	}

	protected Observable<T> listen(Class<T> clazz) {
		return Observable.create((ObservableOnSubscribe<T>) emitter -> {
			Log.i(TAG, "Enregistrement d'un listener sur le modèle " + clazz);
			do {
				try {
					// The version is read before loading, so a save landing between the load and
					// the wait leaves version different from seen, and the loop re-emits at once
					// instead of sleeping through the change.
					long seen;
					synchronized (ModelHandler.this) {
						seen = version;
					}
					T object = load(clazz).blockingGet();
					Log.i(TAG, "Modification du modèle " + clazz + " détectée. Envoi au listener.");
					System.err.println("AAA on balance le profile depuis listen");
					emitter.onNext(object);

					// wait until save() notifies a change
					synchronized (ModelHandler.this) {
						if (version == seen) {
							ModelHandler.this.wait();
						}
					}
				} catch (InterruptedException e) {
					// interrupted: reload and emit the model again
				}
			} while(!emitter.isDisposed());
			emitter.onComplete();
		}).subscribeOn(Schedulers.io());
	}

	protected Single<Object> consumeModelSynchronized(final Class<T> clazz, final ValueConsumer<T> consumer) {
                return Single.fromCallable(() -> {
                    // The save inside the consumer re-enters this monitor on the same thread. Its
                    // notifyAll only lets waiting listeners run once the consumer returns and the
                    // monitor is released.
                    synchronized (ModelHandler.this) {
                        T model = load(clazz).blockingGet();
                        consumer.accept(model);
                    }
                    return new Object();
                }).subscribeOn(Schedulers.io());
	}

	protected Single<Object> consumeSingleModelSynchronized(final Class<T> clazz, final ValueConsumer<T> consumer) {
		return Single.fromCallable(() -> {
			synchronized (ModelHandler.this) {
				T model = load(clazz).blockingGet();
				consumer.accept(model);
			}
			return new Object();
		}).subscribeOn(Schedulers.io());
	}
}
