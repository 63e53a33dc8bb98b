/*
 * Reads and rewrites the stored TimelineModel through the load, listen, save and
 * consumeModelSynchronized helpers of ModelHandler, which receives the Gson and SharedPreferences
 * given here. Each write loads the current model, changes one field or none, and saves it back
 * inside a Single, so nothing is written until the returned Single is subscribed. clear is the
 * exception and writes a fresh model at once.
 */
package com.quavinia.idpass.model.travel;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.ModelHandler;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Handler used to modify the {@link TimelineModel}
 */
public class TimelineModelHandler extends ModelHandler<TimelineModel> {

    public TimelineModelHandler(Gson gson, SharedPreferences sharedPreferences) {
        super(gson, sharedPreferences);
    }

    /**
     * Loads lazily: the stored model is read only when the Single is subscribed.
     */
    public Single<TimelineModel> getTimeline() {
        return load(TimelineModel.class);
    }

    public Observable<TimelineModel> listenTravels() {
        return listen(TimelineModel.class);
    }

    /**
     * Saves the stored model back without changing any of its fields. The returned value carries
     * no data, as in consumeModelSynchronized.
     */
    public synchronized Single<Object> updateTravels() {
        return load(TimelineModel.class)
                .map(model -> {
                    save(model);
                    return new Object();
                });
    }

    /**
     * Same load-change-save chain as updateTravels, but the updating flag is set on the loaded
     * model before it is saved.
     */
    public synchronized Single<Object> setUpdating(boolean isUpdating) {
        return load(TimelineModel.class)
                .map(model -> {
                    model.setUpdating(isUpdating);
                    save(model);
                    return new Object();
                });
    }

    public Single<Object> updateTimeline(TimelineOutput timelineOutput) {
        // The lambda only receives the loaded model, so the save must happen inside it for the new
        // output to be stored.
        return consumeModelSynchronized(TimelineModel.class, model -> {
            model.setTimelineOutput(timelineOutput);
            save(model);
        });
    }

    public void clear() {
        // Runs immediately rather than through a Single, and leaves timelineOutput null and every
        // other field at TimelineModel's defaults.
        save(new TimelineModel());
    }
}
