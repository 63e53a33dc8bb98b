package com.quavinia.idpass.timeline;

import android.content.Context;

import com.quavinia.idpass.model.travel.TimelineModel;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.ws.api.TimelineApi;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import io.reactivex.Single;

/**
 * Loads the travel timeline with a local fallback. Each successful API response is written to
 * TimelineModelHandler before being passed on. Any error is replaced by the last saved timeline,
 * or by an empty one when nothing is saved.
 */
public class TimelineService {

    private final TimelineApi api;
    private final TimelineModelHandler timelineHandler;

    public TimelineService(TimelineApi api, TimelineModelHandler timelineHandler) {
        this.api = api;
        this.timelineHandler = timelineHandler;
    }

    public Single<TimelineOutput> getTimeline(Context context) {
        return api.getTimeline(context)
                .map(timelineOutput -> {
                    // map is used here for its side effect; the response is passed on unchanged
                    // once the save has been started.
                    saveTimeline(timelineOutput);
                    return timelineOutput;
                })
                .onErrorReturn(throwable -> loadCachedTimeline());
    }

    private void saveTimeline(TimelineOutput timelineOutput) {
        // The update is subscribed with no callbacks and is not awaited, so a fast later failure
        // could read a cache that lacks this response.
        timelineHandler.updateTimeline(timelineOutput).subscribe();

    }

    private TimelineOutput loadCachedTimeline() {
        // blockingGet holds the thread that delivered the error until the stored timeline is read.
        final TimelineModel timelineModel = timelineHandler.getTimeline().blockingGet();
        return (timelineModel != null && timelineModel.getTimelineOutput() != null) ? timelineModel.getTimelineOutput() : new TimelineOutput();
    }
}
