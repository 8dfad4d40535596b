/*
 * Converts a color name string into a constant and then into an opaque ARGB color int. toEnum
 * matches ignoring case and falls back to NONE. getColor runs through toEnum and maps each named
 * color to one of the fixed constants below. NONE has no color, so getColor throws for it.
 */
package it.talvelix.models.enums;

import android.graphics.Color;

import it.talvelix.utility.Utils;

import java.io.Serializable;

public enum SharedColorsEnum implements Serializable {

  BLUE("BLUE"),
  GREEN("GREEN"),
  ORANGE("ORANGE"),
  PURPLE("PURPLE"),
  RED("RED"),
  NONE("NONE");
  /**
   * Each color is fully opaque (alpha 0xff), built from the RGB components given.
   */
  private static final int COLOR_BLUE = Color.argb(0xff, 153, 204, 255);
  private static final int COLOR_GREEN = Color.argb(0xff, 151, 197, 62);
  private static final int COLOR_ORANGE = Color.argb(0xff, 255, 120, 0);
  private static final int COLOR_PURPLE = Color.argb(0xff, 207, 80, 222);
  private static final int COLOR_RED = Color.argb(0xff, 239, 65, 77);
  private final String value;

  SharedColorsEnum(String value) {
    this.value = value;
  }

  /**
   * Matches ignoring case, so "blue" gives BLUE; input that Utils.isFieldValid rejects, or that is
   * unknown, gives NONE.
   */
  public static SharedColorsEnum toEnum(String value) {
    if (!Utils.isFieldValid(value)) return NONE;
    for (SharedColorsEnum status : values()) {
      if (status.getValue().equalsIgnoreCase(value)) {
        return status;
      }
    }
    return NONE;
  }

  /**
   * Any unknown or rejected name becomes NONE through toEnum and ends in the exception below, so
   * callers must catch it to keep their default color.
   */
  public static int getColor(String value) {
    SharedColorsEnum status = toEnum(value);
    switch (status) {
      case BLUE:
        return SharedColorsEnum.COLOR_BLUE;
      case GREEN:
        return SharedColorsEnum.COLOR_GREEN;
      case ORANGE:
        return SharedColorsEnum.COLOR_ORANGE;
      case PURPLE:
        return SharedColorsEnum.COLOR_PURPLE;
      case RED:
        return SharedColorsEnum.COLOR_RED;

    }
    throw new UnsupportedOperationException("No background color provided: keeping default color");
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return getValue().toUpperCase();
  }
}
