package it.talvelix.notifications;

/**
 * Interface to manage {@link NewRidesReceiver NewRidesReceiver}.
 * {@link NewRidesServiceListener#manageNewRides() manageNewRides}
 * is called when New Rides push notification is sent.
 * {@link NewRidesServiceListener#error(String) error}
 * is called when there is an error during New Rides push notification.
 */
public interface NewRidesServiceListener {
    /**
     * Called for the 200 code; the broadcast carries no data.
     */
    void manageNewRides();
    /**
     * Gets the fixed text "900" from the receiver's error path.
     */
    void error(String msg);
}
