/*
 * Bundles three order objects of different types, one under each of the JSON keys "ector", "watt"
 * and "idcab". Any of them may be null, and nothing here requires that exactly one be set. The
 * toString method lists all three, printing "null" for the absent ones and indenting the text of
 * each present one.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.WattmobileOrder;

public class OrderBundle {

  @SerializedName("ector")
  private EctorOrder ector = null;

  @SerializedName("watt")
  private WattmobileOrder watt = null;

  @SerializedName("idcab")
  private IdcabOrder idcab = null;


  public EctorOrder getEctor() {
    return ector;
  }

  public void setEctor(EctorOrder ector) {
    this.ector = ector;
  }

  public WattmobileOrder getWatt() {
    return watt;
  }

  public void setWatt(WattmobileOrder watt) {
    this.watt = watt;
  }

  public IdcabOrder getIdcab() {
    return idcab;
  }

  public void setIdcab(IdcabOrder idcab) {
    this.idcab = idcab;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Order {\n");

    sb.append("    ector: ").append(indentValue(ector)).append("\n");
    sb.append("    watt: ").append(indentValue(watt)).append("\n");
    sb.append("    idcab: ").append(indentValue(idcab)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null order into "null", so toString never calls a method on it. Any other value gains
   * four spaces after every line break.
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
