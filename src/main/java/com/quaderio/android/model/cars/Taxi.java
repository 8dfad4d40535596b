/*
 * Defines a serializable taxi point that fills its provider, display name, transport type and ride
 * type from constants when constructed. It resolves its map marker and its small icon from
 * drawable resources looked up by name in the running app's package.
 */
package com.quaderio.android.model.cars;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.quaderio.android.model.TypeTrasport;
import com.quaderio.android.model.TypeUrbanRide;
import com.quaderio.android.model.entity.UrbiGeoPoint;
import com.quaderio.android.model.entity.vehicle.TypeDevice;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.Serializable;

public class Taxi extends UrbiGeoPoint implements Serializable {
    //work as provider!
    public static final String providerName = "taxi";
    public static final String providerNameL = "Taxi";


    // inizializzazione taxi
    public Taxi() {
        // The fields below are assigned after the parent constructor has run, so these values
        // replace anything it set.
        super(Taxi.providerName, TypeDevice.TAXI);

        provider = Taxi.providerName;
        name = Taxi.providerNameL;
        typeTrasport = TypeTrasport.TAXI;
        typeUrbanRide = TypeUrbanRide.TAXI;
    }

    @Override
    public BitmapDescriptor getMarker(Context context) {
        // getIdentifier returns 0 when no drawable with this name exists in the package.
        int drawableId = context.getResources().getIdentifier("ic_taxi_icon", "drawable", context.getApplicationInfo().packageName);
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    @Override
    public int getIcon(Context context) {
        // Returns a resource id rather than a drawable, and 0 when the name is not found.
        return context.getResources().getIdentifier("ic_ride_taxi_small", "drawable", context.getApplicationInfo().packageName);
    }
}
