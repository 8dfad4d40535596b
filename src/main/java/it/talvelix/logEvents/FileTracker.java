/*
 * Appends each published Event as a "name|params" line to an app-private file named after a date.
 * subscribeToEvents fixes that date and subscribes logEvent to the EventsManager stream. logEvent
 * then opens, appends to and closes the file once per event.
 */
package it.talvelix.logEvents;

import android.content.Context;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FileTracker implements AbstractTracker {

  private DisposableObserver<Event> eventsDisposable;
  private final EventsManager eventsManager;
  private final Context mContext;
  /**
   * Produces an eight-digit year-month-day stamp that forms the file's base name.
   */
  private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

  private FileOutputStream outputStream;

  /**
   * getExternalFileName reads this, so the file name changes only when subscribeToEvents sets a
   * new time.
   */
  private  Date currentTime = null;


  public FileTracker(Context context) {
    mContext = context;
    this.eventsManager = EventsManager.getInstance();
  }

  public void subscribeToEvents() {

    // Runs before the early return, so a repeat call moves later events into the current day's
    // file even while already subscribed.
    currentTime = Calendar.getInstance().getTime();

    if (eventsDisposable != null && !eventsDisposable.isDisposed()) {
      return;
    }

    eventsDisposable = eventsManager.eventsStream()
        .doOnNext(this::logEvent)
        .subscribeWith(new DisposableObserver<Event>() {
          @Override
          public void onNext(Event eventName) {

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
    // MODE_APPEND keeps earlier lines. Any exception is printed and that event's line is skipped,
    // and later events still try again.
    try {
      outputStream = mContext.openFileOutput(getExternalFileName(), Context.MODE_APPEND);
      outputStream.write((event.name + "|" + event.params + "\n").getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closes the stream whether or not the write succeeded.
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  private String getExternalFileName() {
    return sdf.format(currentTime) + ".txt";
  }

}
