/*
 * Provides one shared placeholder constant, "-", for values that are not set.
 */
package com.quaderio.android.model.entity;

public interface GeneralType {
    public static final String NO_SET = "-";
}
