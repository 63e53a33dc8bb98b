/*
 * Holds one TimelineOutput alongside the updating flag inherited from Model; the field starts null
 * until setTimelineOutput is called and is never checked.
 */
package com.quavinia.idpass.model.travel;

import com.quavinia.idpass.model.Model;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

/**
 * Model used to contain the {@link TimelineOutput}
 */
public class TimelineModel extends Model {
    private TimelineOutput timelineOutput;


    public TimelineOutput getTimelineOutput() {
        return timelineOutput;
    }

    public void setTimelineOutput(TimelineOutput timelineOutput) {
        this.timelineOutput = timelineOutput;
    }
}
