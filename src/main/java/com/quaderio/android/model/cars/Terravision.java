package com.quaderio.android.model.cars;

import com.quaderio.android.model.entity.UrbiGeoPoint;

/**
 * Declares a UrbiGeoPoint subtype whose only member is a constant provider key.
 */
public class Terravision extends UrbiGeoPoint{

    public static final String providerName = "terravision";
}
