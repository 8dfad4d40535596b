package it.talvelix.notifications;

/**
 * Interface to manage {@link BecomeDriverReceiver BecomeDriverReceiver}.
 * {@link BecomeDriverServiceListener#manageBecomeDriver(boolean) manageBecomeDriver}
 * is called when Become Driver push notification is sent.
 * {@link BecomeDriverServiceListener#error(String) error}
 * is called when there is an error during Become Driver push notification.
 */
public interface BecomeDriverServiceListener {
    /**
     * Receives the extra_param2 flag of a 200 broadcast.
     */
    void manageBecomeDriver(boolean isDriver);
    /**
     * Gets the fixed text "900" from the receiver's error path.
     */
    void error(String msg);
}
