/*
 * Three cleanliness grades used for a vehicle's inside and outside condition.
 */
package com.quaderio.android.model.entity.vehicle;

import java.io.Serializable;

public enum CleanLevel implements Serializable {
    clean,
    average,
    dirty
}
