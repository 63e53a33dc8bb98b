package com.quavinia.idpass.model;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.quavinia.idpass.utils.functional.ValueConsumer;

import io.reactivex.g.a_2;
import io.reactivex.n;
import io.reactivex.p;
import io.reactivex.u;

import java.util.concurrent.Callable;

/**
 * Base for handlers that keep one model of type T cached in memory and stored as JSON in
 * SharedPreferences, keyed by the class's fully qualified name.
 */
public abstract class ModelHandler<T> {
	private static final String TAG = ModelHandler.class.getName();
	
	private T model = null;

	protected SharedPreferences sharedPreferences;
	protected Gson gson;

	protected ModelHandler(Gson gson, SharedPreferences sharedPreferences) {
		this.gson = gson;
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * Returns the cached model when present. A missing preference is read as "{}", so a model that
	 * was never saved comes back as an object with default fields rather than null.
	 */
	protected u<T> load(final Class<T> clazz) {
		if (model != null) {
			return u.a(model);
		}

		return u.b((Callable<T>) () -> {
			// The interned string gives one lock per model class across all handler instances, so
			// two first loads don't parse at the same time. The model is checked again inside the
			// lock.
			synchronized (new StringBuilder("load_model_").append(clazz.getName()).toString().intern()) {
				if(model == null) {
					Log.i(TAG, "Chargement du modèle " + clazz);
					String json = sharedPreferences.getString(clazz.getName(), "{}");
					model = gson.fromJson(json, clazz);
				}
			}
			return model;
		}).b(a_2.b());
	}

	/**
	 * commit() writes synchronously before the cache is replaced. Every thread waiting in listen()
	 * is woken afterwards.
	 */
	protected void save(final T model) {
		String json = gson.toJson(model);

		synchronized (new StringBuilder("save_model_").append(model.getClass().getName()).toString().intern()) {
			Log.i(TAG, "Sauvegarde du modèle " + model.getClass().getName());
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(model.getClass().getName(), json);
			editor.commit();
			ModelHandler.this.model = model;
		}

		synchronized (ModelHandler.this) {
			ModelHandler.this.notifyAll();
		}
	}

	/**
	 * Emits the current model, then blocks until save() calls notifyAll and emits again. This
	 * repeats until the emitter is disposed, and the loop keeps the thread running it blocked in
	 * wait().
	 */
	protected n<T> listen(Class<T> clazz) {
		return n.a((p<T>) emitter -> {
			Log.i(TAG, "Enregistrement d'un listener sur le modèle " + clazz);
			do {
				try {
					T object = load(clazz).a();
					Log.i(TAG, "Modification du modèle " + clazz + " détectée. Envoi au listener.");
					System.err.println("AAA on balance le profile depuis listen");
					emitter.a(object);

					// wait until save() notifies a change
					synchronized (ModelHandler.this) {
						ModelHandler.this.wait();
					}
				} catch (InterruptedException e) {
					// interrupted: reload and emit the model again
				}
			} while(!emitter.isDisposed());
			emitter.a();
		}).b(a_2.b());
	}

	/**
	 * Runs the consumer on the loaded model while holding this handler's monitor, so updates
	 * through the same handler don't interleave. The returned value carries no data.
	 */
	protected u<Object> consumeModelSynchronized(final Class<T> clazz, final ValueConsumer<T> consumer) {
                return u.b(() -> {
                    synchronized (ModelHandler.this) {
                        T model = load(clazz).a();
                        consumer.accept(model);
                    }
                    return new Object();
                }).b(a_2.b());
	}

	/**
	 * Same body and locking as consumeModelSynchronized.
	 */
	protected u<Object> consumeSingleModelSynchronized(final Class<T> clazz, final ValueConsumer<T> consumer) {
		return u.b(() -> {
			synchronized (ModelHandler.this) {
				T model = load(clazz).a();
				consumer.accept(model);
			}
			return new Object();
		}).b(a_2.b());
	}
}
