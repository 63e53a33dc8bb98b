package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so only subclasses are created. equals and hashCode look only at service and eligible,
 * so fields a subclass adds are ignored unless that subclass overrides both.
 */
public  abstract class EligibleService2   {

  @SerializedName("service")
  private String service = null;

  @SerializedName("eligible")
  private Boolean eligible = null;


  public String getService() {
    return service;
  }

  public void setService(String service) {
    this.service = service;
  }

  public Boolean getEligible() {
    return eligible;
  }

  public void setEligible(Boolean eligible) {
    this.eligible = eligible;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than getClass, so two different subclasses with the same service and
    // eligible compare equal.
    if (!(o instanceof EligibleService2)) {
      return false;
    }

    EligibleService2 _EligibleService2 = (EligibleService2) o;
    return (this.service != null ? this.service.equals(_EligibleService2.service) : _EligibleService2.service == null) &&
         (this.eligible != null ? this.eligible.equals(_EligibleService2.eligible) : _EligibleService2.eligible == null);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31. A null field adds 0, matching
    // equals, where two nulls are equal. Example: both fields null gives 0.
    int _hash = 0;
        _hash = 31 * _hash + (service != null ? this.service.hashCode() : 0);
        _hash = 31 * _hash + (eligible != null ? this.eligible.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is not this class's name.
    sb.append("class SWGEligibleService {\n");

    sb.append("    service: ").append(indentValue(service)).append("\n");
    sb.append("    eligible: ").append(indentValue(eligible)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
