/*
 * Carries a trip's amounts, distance, duration, pick-up and drop-off details, carrier information,
 * plane and train dates, transaction type and status. Gson fills the fields from the JSON keys in
 * the @SerializedName annotations, and every field starts null, so a key missing from the JSON
 * stays null. The object can pass through an Android Parcel: the Parcel constructor reads the 16
 * fields in exactly the order writeToParcel writes them. toString gives a multi-line dump with one
 * field per line.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * TripOutputFinalization
 */
public class TripOutputFinalization implements Parcelable {

  /**
   * Boxed Integer rather than int, so a missing key stays null; the parcel code uses writeValue
   * and readValue, which keep that null.
   */
  @SerializedName("amount")
  private Integer amount = null;

  /**
   * This is one of three amounts, together with amount and originalAmount; the class stores each
   * as given and computes none of them from the others.
   */
  @SerializedName("promotionalAmount")
  private Integer promotionalAmount = null;

  @SerializedName("distance")
  private Integer distance = null;

  /**
   * MeetingInformations must implement Parcelable, because writeToParcel passes it to
   * writeParcelable; dropOff and pickUp share this type.
   */
  @SerializedName("dropOff")
  private MeetingInformations dropOff = null;

  /**
   * Joda DateTime crosses the parcel through writeSerializable and readSerializable, not as a
   * Parcelable.
   */
  @SerializedName("planeDateTime")
  private DateTime planeDateTime = null;

  @SerializedName("pickUp")
  private MeetingInformations pickUp = null;

  /**
   * Boxed like the other numeric fields, so null stays distinct from 0.
   */
  @SerializedName("orderDelayImmediateDeparture")
  private Integer orderDelayImmediateDeparture = null;

  @SerializedName("duration")
  private Integer duration = null;

  /**
   * In the parcel this field is written as the enum ordinal, with -1 standing for null.
   */
  @SerializedName("typeTransaction")
  private TransactionType typeTransaction = null;

  /**
   * Boxed Boolean with three states (true, false, or null when absent); its getter is
   * getAccompanyingPerson, not an is-style name.
   */
  @SerializedName("accompanyingPerson")
  private Boolean accompanyingPerson = null;

  /**
   * CarrierInformationsFinalization is also written with writeParcelable, so it must implement
   * Parcelable.
   */
  @SerializedName("carrierInfos")
  private CarrierInformationsFinalization carrierInfos = null;

  @SerializedName("originalAmount")
  private Integer originalAmount = null;

  /**
   * Boxed Integer; null until the JSON or a setter supplies a value.
   */
  @SerializedName("idTrip")
  private Integer idTrip = null;

  @SerializedName("priceAccompanyingPerson")
  private Integer priceAccompanyingPerson = null;

  @SerializedName("trainDateTime")
  private DateTime trainDateTime = null;

  /**
   * A free String rather than an enum, so any status text is stored without checking; writeString
   * and readString also carry null.
   */
  @SerializedName("status")
  private String status = null;

  /**
   * Transaction Type
   */
  public enum TransactionType {
    @SerializedName("COMMANDE")
    COMMANDE("COMMANDE"),

    @SerializedName("REMBOURSEMENT")
    REMBOURSEMENT("REMBOURSEMENT");

    /**
     * JSON text of the constant, returned by toString; both constants pass a literal, so it is
     * never null.
     */
    private String value;

    TransactionType(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }

  /**
   * Montant de la commande
   * @return amount
  **/
  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  /**
   * Montant de la commande si promotion
   * @return promotionalAmount
  **/
  public Integer getPromotionalAmount() {
    return promotionalAmount;
  }

  public void setPromotionalAmount(Integer promotionalAmount) {
    this.promotionalAmount = promotionalAmount;
  }

  /**
   * Distance
   * @return distance
  **/
  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  /**
   * Get dropOff
   * @return dropOff
  **/
  public MeetingInformations getDropOff() {
    return dropOff;
  }

  public void setDropOff(MeetingInformations dropOff) {
    this.dropOff = dropOff;
  }

  /**
   * Date de l'avion
   * @return planeDateTime
   **/
  public DateTime getPlaneDateTime() {
    return planeDateTime;
  }

  public void setPlaneDateTime(DateTime planeDateTime) {
    this.planeDateTime = planeDateTime;
  }

  /**
   * Get pickUp
   * @return pickUp
   **/
  public MeetingInformations getPickUp() {
    return pickUp;
  }

  public void setPickUp(MeetingInformations pickUp) {
    this.pickUp = pickUp;
  }

  /**
   * Délai de la commande si départ immédiat
   * @return orderDelayImmediateDeparture
   **/
  public Integer getOrderDelayImmediateDeparture() {
    return orderDelayImmediateDeparture;
  }

  public void setOrderDelayImmediateDeparture(Integer orderDelayImmediateDeparture) {
    this.orderDelayImmediateDeparture = orderDelayImmediateDeparture;
  }

  /**
   * Durée
   * @return duration
   **/
  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  /**
   * Transaction Type
   * @return typeTransaction
   **/
  public TransactionType getTypeTransaction() {
    return typeTransaction;
  }

  public void setTypeTransaction(TransactionType typeTransaction) {
    this.typeTransaction = typeTransaction;
  }

  /**
   * Réservation d'une personne accompagnante
   * @return accompanyingPerson
   **/
  public Boolean getAccompanyingPerson() {
    return accompanyingPerson;
  }

  public void setAccompanyingPerson(Boolean accompanyingPerson) {
    this.accompanyingPerson = accompanyingPerson;
  }

  /**
   * Get carrierInfos
   * @return carrierInfos
   **/
  public CarrierInformationsFinalization getCarrierInfos() {
    return carrierInfos;
  }

  public void setCarrierInfos(CarrierInformationsFinalization carrierInfos) {
    this.carrierInfos = carrierInfos;
  }

  /**
   * Montant initial de la commande
   * @return originalAmount
   **/
  public Integer getOriginalAmount() {
    return originalAmount;
  }

  public void setOriginalAmount(Integer originalAmount) {
    this.originalAmount = originalAmount;
  }

  /**
   * Identifiant du trajet
   * @return idTrip
   **/
  public Integer getIdTrip() {
    return idTrip;
  }

  public void setIdTrip(Integer idTrip) {
    this.idTrip = idTrip;
  }

  /**
   * Coût de la personne accompagnante
   * @return priceAccompanyingPerson
   **/
  public Integer getPriceAccompanyingPerson() {
    return priceAccompanyingPerson;
  }

  public void setPriceAccompanyingPerson(Integer priceAccompanyingPerson) {
    this.priceAccompanyingPerson = priceAccompanyingPerson;
  }

  /**
   * Date du train
   * @return trainDateTime
   **/
  public DateTime getTrainDateTime() {
    return trainDateTime;
  }

  public void setTrainDateTime(DateTime trainDateTime) {
    this.trainDateTime = trainDateTime;
  }

  /**
   * Statut
   * @return status
  **/
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Builds the dump in field declaration order, and passes each value through indentedString so
   * nested objects such as pickUp or carrierInfos keep their lines indented under the field name.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TripOutputFinalization {\n");

    sb.append("    amount: ").append(indentedString(amount)).append("\n");
    sb.append("    promotionalAmount: ").append(indentedString(promotionalAmount)).append("\n");
    sb.append("    distance: ").append(indentedString(distance)).append("\n");
    sb.append("    dropOff: ").append(indentedString(dropOff)).append("\n");
    sb.append("    planeDateTime: ").append(indentedString(planeDateTime)).append("\n");
    sb.append("    pickUp: ").append(indentedString(pickUp)).append("\n");
    sb.append("    orderDelayImmediateDeparture: ").append(indentedString(orderDelayImmediateDeparture)).append("\n");
    sb.append("    duration: ").append(indentedString(duration)).append("\n");
    sb.append("    typeTransaction: ").append(indentedString(typeTransaction)).append("\n");
    sb.append("    accompanyingPerson: ").append(indentedString(accompanyingPerson)).append("\n");
    sb.append("    carrierInfos: ").append(indentedString(carrierInfos)).append("\n");
    sb.append("    originalAmount: ").append(indentedString(originalAmount)).append("\n");
    sb.append("    idTrip: ").append(indentedString(idTrip)).append("\n");
    sb.append("    priceAccompanyingPerson: ").append(indentedString(priceAccompanyingPerson)).append("\n");
    sb.append("    trainDateTime: ").append(indentedString(trainDateTime)).append("\n");
    sb.append("    status: ").append(indentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String indentedString(Object o) {
    // A null value prints as the word null; otherwise, for example, "x {\n  a: 1\n}" becomes "x
    // {\n      a: 1\n    }", which places the nested lines four spaces deeper.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    /**
     * This constructor must be written out, because declaring the Parcel constructor removes the
     * implicit default constructor.
     */
    public TripOutputFinalization() {}

    /**
     * Reads the 16 fields back in the order writeToParcel wrote them; a Parcel stores no field
     * names, so adding, removing or reordering a field must be done on both sides at once.
     */
    protected TripOutputFinalization(Parcel in) {
        // readValue returns the boxed Integer, or null if writeValue was given null, so a missing
        // amount stays null after the round trip.
        setAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setPromotionalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setDistance((Integer) in.readValue(Integer.class.getClassLoader()));
        setDropOff((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setPlaneDateTime((DateTime) in.readSerializable());
        setPickUp((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setOrderDelayImmediateDeparture((Integer) in.readValue(Integer.class.getClassLoader()));
        setDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        // The enum arrives as a plain int: -1 means null, and any other number indexes values(),
        // so REMBOURSEMENT written as 1 comes back as values()[1]; reordering the constants
        // changes what each number means.
        int tmpTypeTransaction = in.readInt();
        setTypeTransaction(tmpTypeTransaction == -1 ? null : TransactionType.values()[tmpTypeTransaction]);
        setAccompanyingPerson((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCarrierInfos((CarrierInformationsFinalization) in.readParcelable(CarrierInformationsFinalization.class.getClassLoader()));
        setOriginalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setIdTrip((Integer) in.readValue(Integer.class.getClassLoader()));
        setPriceAccompanyingPerson((Integer) in.readValue(Integer.class.getClassLoader()));
        setTrainDateTime((DateTime) in.readSerializable());
        setStatus(in.readString());
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR; createFromParcel calls
     * the Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<TripOutputFinalization> CREATOR = new Creator<TripOutputFinalization>() {
        @Override
        public TripOutputFinalization createFromParcel(Parcel in) {
            return new TripOutputFinalization(in);
        }

        @Override
        public TripOutputFinalization[] newArray(int size) {
            return new TripOutputFinalization[size];
        }
    };

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: boxed numbers and the Boolean use writeValue so null
     * survives, dates use writeSerializable, and nested objects use writeParcelable with the same
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getAmount());
        dest.writeValue(getPromotionalAmount());
        dest.writeValue(getDistance());
        dest.writeParcelable(getDropOff(), flags);
        dest.writeSerializable(getPlaneDateTime());
        dest.writeParcelable(getPickUp(), flags);
        dest.writeValue(getOrderDelayImmediateDeparture());
        dest.writeValue(getDuration());
        // Ordinal encoding that mirrors the read in the Parcel constructor: null becomes -1,
        // COMMANDE 0 and REMBOURSEMENT 1.
        dest.writeInt(getTypeTransaction() == null ? -1 : getTypeTransaction().ordinal());
        dest.writeValue(getAccompanyingPerson());
        dest.writeParcelable(getCarrierInfos(), flags);
        dest.writeValue(getOriginalAmount());
        dest.writeValue(getIdTrip());
        dest.writeValue(getPriceAccompanyingPerson());
        dest.writeSerializable(getTrainDateTime());
        dest.writeString(getStatus());
    }
}
