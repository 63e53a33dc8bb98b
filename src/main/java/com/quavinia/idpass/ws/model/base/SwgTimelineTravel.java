/*
 * Abstract base that groups the timeline reservations of one date, filled from JSON by Gson.
 * equals, hashCode and toString all use the date and the reservation list together, so two travels
 * match only when both agree.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.TimelineReservation;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class SwgTimelineTravel   {
  @SerializedName("date")
  private DateTime date = null;

  /**
   * Starts as an empty list, so an instance built without a list returns an empty one rather than
   * null. The getter hands out this live list, so adding to it changes this object's equals and
   * hashCode.
   */
  @SerializedName("reservations")
  private List<TimelineReservation> reservations = new ArrayList<>();

  /**
   * Get date
   * @return date
  **/
  public DateTime getDate() {
    return date;
  }

  public void setDate(DateTime date) {
    this.date = date;
  }

  /**
   * Get reservations
   * @return reservations
  **/
  public List<TimelineReservation> getReservations() {
    return reservations;
  }

  public void setReservations(List<TimelineReservation> reservations) {
    this.reservations = reservations;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SwgTimelineTravel)) {
      return false;
    }
    SwgTimelineTravel swgTimelineTravel = (SwgTimelineTravel) o;
    // List equality compares elements pairwise in order, so the same reservations in a different
    // order make two travels unequal.
    return (this.date != null ? this.date.equals(swgTimelineTravel.date) : swgTimelineTravel.date == null) &&
        (this.reservations != null ? this.reservations.equals(swgTimelineTravel.reservations) : swgTimelineTravel.reservations == null);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.date != null ? this.date.hashCode() : 0);
    result = 31 * result + (this.reservations != null ? this.reservations.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGTimelineTravel {\n");

    sb.append("    date: ").append(indentedString(date)).append("\n");
    sb.append("    reservations: ").append(indentedString(reservations)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
