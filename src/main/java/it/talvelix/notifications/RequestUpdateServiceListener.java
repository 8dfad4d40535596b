package it.talvelix.notifications;

/**
 * Interface to manage {@link RequestUpdateReceiver RequestUpdateReceiver}.
 * {@link RequestUpdateServiceListener#manageRequestUpdate(String, String) manageRequestUpdate}
 * is called when a Request Update push notification is sent.
 * {@link RequestUpdateServiceListener#error(String) error}
 * is called when there is an error during Request Update push notification.
 */
public interface RequestUpdateServiceListener {
    /**
     * The type is the push code; the request id may be null if the broadcast lacked it.
     */
    void manageRequestUpdate(String requestUUID, String notifType);
    /**
     * Gets the fixed text "1000" from the receiver's error path.
     */
    void error(String msg);
}
