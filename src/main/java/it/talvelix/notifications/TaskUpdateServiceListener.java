/*
 * Callback pair for TaskUpdateReceiver: an updated task or an error code.
 */
package it.talvelix.notifications;

import it.talvelix.models.EATask;

public interface TaskUpdateServiceListener {
    void error(String errorCode);
    void manageTaskUpdate(EATask task);
}
