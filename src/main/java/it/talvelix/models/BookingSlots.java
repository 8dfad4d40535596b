/*
 * Booking-slot settings that Gson reads from JSON through the SerializedName keys and that pass
 * between Android components as a Parcelable. The class holds a paragraph, a maximum day count,
 * disabled date ranges, a minimum delay in minutes and a slot Type. Nullable Integers are parceled
 * as a presence byte followed by the value, and the enum by its constant name, so nulls survive
 * the round trip.
 */
package it.talvelix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import it.talvelix.data.model.DateRange;

import java.io.Serializable;
import java.util.List;

public class BookingSlots implements Parcelable, Serializable {

  @SerializedName("paragraph")
  private String paragraph;

  @SerializedName("maximum_days")
  private Integer maximumDays;

  @SerializedName("disabled_ranges")
  private List<DateRange> disabledRanges;


  @SerializedName("type")
  private Type type;

  @SerializedName("minimum_delay")
  private Integer minimumDelayMinutes;

  /**
   * Read order must exactly match writeToParcel; type is parceled by its constant name, or null.
   */
  protected BookingSlots(Parcel in) {
    paragraph = in.readString();
    // A 0 byte marks a null that was written. For example, maximumDays 30 is parceled as byte 1
    // followed by int 30.
    if (in.readByte() == 0) {
      maximumDays = null;
    } else {
      maximumDays = in.readInt();
    }
    // Depends on DateRange.CREATOR reading each element the way writeTypedList wrote it.
    disabledRanges = in.createTypedArrayList(DateRange.CREATOR);
    if (in.readByte() == 0) {
      minimumDelayMinutes = null;
    } else {
      minimumDelayMinutes = in.readInt();
    }
    String typeName = in.readString();
    // A name that is not a Type constant makes valueOf throw IllegalArgumentException.
    type = typeName == null ? null : Type.valueOf(typeName);
  }

  /**
   * This write order is the contract that the Parcel constructor reads back. A new field must be
   * added to both at the same position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(paragraph);
    if (maximumDays == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(maximumDays);
    }
    dest.writeTypedList(disabledRanges);
    if (minimumDelayMinutes == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(minimumDelayMinutes);
    }
    // Writes the constant name, such as NCC, rather than the ordinal, so reordering the enum does
    // not change parceled values.
    dest.writeString(type == null ? null : type.name());
  }

  @Override
  public int describeContents() {
    // Nothing here is a file descriptor, so no special content flags are reported.
    return 0;
  }

  /**
   * Android locates this through the static field named CREATOR when unparceling.
   */
  public static final Creator<BookingSlots> CREATOR = new Creator<BookingSlots>() {
    @Override
    public BookingSlots createFromParcel(Parcel in) {
      return new BookingSlots(in);
    }

    @Override
    public BookingSlots[] newArray(int size) {
      return new BookingSlots[size];
    }
  };




  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }


  public String getParagraph() {
    return paragraph;
  }

  public void setParagraph(String paragraph) {
    this.paragraph = paragraph;
  }

  public Integer getMaximumDays() {
    return maximumDays;
  }

  public void setMaximumDays(Integer maximumDays) {
    this.maximumDays = maximumDays;
  }

  public List<DateRange> getDisabledRanges() {
    return disabledRanges;
  }

  public void setDisabledRanges(List<DateRange> disabledRanges) {
    this.disabledRanges = disabledRanges;
  }

  public Integer getMinimumDelayMinutes() {
    return minimumDelayMinutes;
  }

  public void setMinimumDelayMinutes(Integer minimumDelayMinutes) {
    this.minimumDelayMinutes = minimumDelayMinutes;
  }

  /**
   * Each SerializedName is the JSON string Gson maps to that constant. Gson leaves the field null
   * for any other string.
   */
  public enum Type {
    @SerializedName("NORMAL")
    NORMAL,

    @SerializedName("TRIGGER")
    TRIGGER,

    @SerializedName("VOUCHER")
    VOUCHER,

    @SerializedName("NCC")
    NCC;
  }

}
