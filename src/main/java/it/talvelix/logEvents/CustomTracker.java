/*
 * Writes each Event published through the shared EventsManager to the Android info log.
 * subscribeToEvents hooks logEvent into the manager's stream as a side effect, and the observer
 * itself only logs errors and completion.
 */
package it.talvelix.logEvents;

import android.content.Context;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public class CustomTracker implements AbstractTracker {
  private DisposableObserver<Event> eventsDisposable;
  private final EventsManager eventsManager;

  public CustomTracker(Context context) {
    this.eventsManager = EventsManager.getInstance();
  }

  public void subscribeToEvents() {

    // Returns early while a subscription is still live, so calling this twice does not log each
    // event twice.
    if (eventsDisposable != null && !eventsDisposable.isDisposed()) {
      return;
    }

    // The stream is a relay, so this tracker only receives events published after this point.
    eventsDisposable = eventsManager.eventsStream()
        .doOnNext(this::logEvent)
        .subscribeWith(new DisposableObserver<Event>() {
          @Override
          public void onNext(Event event) {

          }

          @Override
          public void onError(Throwable throwable) {
            Log.d("TRAKER", "Traker -> throwable " + throwable);
          }

          @Override
          public void onComplete() {
            Log.d("TRAKER", "Traker -> onComplete");

          }
        });
  }

  public void logEvent(Event event) {
    Log.i("TRAKER", "Traker -> " + event);
  }

}
