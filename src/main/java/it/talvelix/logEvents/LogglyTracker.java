/*
 * Forwards published Events to Timber, with a LogglyTree planted at construction so Timber output
 * is also sent to the Loggly service. logEvent logs the whole event at debug level. The observer's
 * onNext then logs it again, and logs the params at info level tagged with the event name.
 */
package it.talvelix.logEvents;

import android.content.Context;

import com.github.tony19.timber.loggly.LogglyTree;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

public class LogglyTracker implements AbstractTracker {
  private static final String LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN";

  private DisposableObserver<Event> eventsDisposable;
  private final EventsManager eventsManager;

  public LogglyTracker(Context context) {
    this.eventsManager = EventsManager.getInstance();
    // Planting is global to Timber, so it affects all Timber logging in the app, not only this
    // tracker.
    Timber.plant(new LogglyTree(LOGGLY_TOKEN));
  }

  public void subscribeToEvents() {

    if (eventsDisposable != null && !eventsDisposable.isDisposed()) {
      return;
    }

    eventsDisposable = eventsManager.eventsStream()
        .doOnNext(this::logEvent)
        .subscribeWith(new DisposableObserver<Event>() {
          @Override
          public void onNext(Event params) {
            Timber.d("Traker ONNEXT -> %s", params);
            // A Timber tag applies only to the next log call, so it labels the info line below.
            Timber.tag(params.name);
            Timber.i(params.params.toString());
          }

          @Override
          public void onError(Throwable throwable) {
            Timber.d("Traker -> throwable %s", throwable.toString());
          }

          @Override
          public void onComplete() {
            Timber.d("Traker -> onComplete");
          }
        });
  }

  public void logEvent(Event event) {
    Timber.d("Traker -> %s", event);
  }

}
