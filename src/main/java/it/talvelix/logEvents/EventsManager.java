/*
 * Hands tracked Events to the registered trackers. trackEvent pushes an event into a PublishRelay,
 * and each tracker subscribes to eventsStream, so it sees only events published after it
 * subscribed. addTracker subscribes a tracker and stores it under its class's simple name.
 */
package it.talvelix.logEvents;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class EventsManager {

  private final HashMap<String, AbstractTracker> trakers = new HashMap<>();
  private final PublishRelay<Event> publishRelay = PublishRelay.create();

  private static EventsManager em;

  public static EventsManager getInstance() {
    // Created on the first call, so every tracker obtained through getInstance shares this one
    // relay.
    if (em == null) {
      em = new EventsManager();
    }
    return em;
  }

  Observable<Event> eventsStream() {
    return publishRelay;
  }

  public void trackEvent(Event name) {
    publishRelay.accept(name);
  }

  public void addTracker(AbstractTracker abstractTracker) {
    // A second tracker of an already registered class is ignored and never subscribed; for
    // example, a second FileTracker instance does not log.
    if (!trakers.containsKey(abstractTracker.getClass().getSimpleName())) {
      abstractTracker.subscribeToEvents();
      trakers.put(abstractTracker.getClass().getSimpleName(), abstractTracker);
    }
  }
}
