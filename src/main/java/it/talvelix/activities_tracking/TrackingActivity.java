package it.talvelix.activities_tracking;

import android.os.Bundle;

import it.talvelix.activities_ride.RideActivity;

/**
 * Ride tracking: the ride screen (RideActivity) as the host of tracking fragments; Foreground
 * tells it apart to know when tracking is on screen.
 */
public class TrackingActivity extends RideActivity implements TrackingActivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
