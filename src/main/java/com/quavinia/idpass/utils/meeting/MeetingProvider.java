/*
 * Abstraction over a source of MeetingInformations, exposed through a single getter.
 */
package com.quavinia.idpass.utils.meeting;

import com.quavinia.idpass.ws.model.MeetingInformations;

public interface MeetingProvider {

    MeetingInformations getMeetingInformations();
}
