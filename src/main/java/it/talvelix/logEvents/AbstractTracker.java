/*
 * Contract for event sinks: logEvent records one Event, and subscribeToEvents attaches the sink to
 * an event source.
 */
package it.talvelix.logEvents;

public interface AbstractTracker {

  void logEvent(Event event);

  void subscribeToEvents();
}
