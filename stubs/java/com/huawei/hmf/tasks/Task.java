// Stand-in for Huawei's HMF Task (Huawei Mobile Services, not served): a task that completes once,
// telling the listeners registered before or after of its result, failure or cancellation.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes through its own setResult, setException or cancel rather than HMF's
 * TaskCompletionSource; listeners run on the completing thread, or at once if the task is already
 * done.
 */
public class Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void setResult(TResult value) {
        result = value;
        finish();
    }

    public synchronized void setException(Exception e) {
        exception = e;
        finish();
    }

    public synchronized void cancel() {
        canceled = true;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) {
            r.run();
        } else {
            pending.add(r);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenDone(() -> {
            if (!canceled && exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        whenDone(() -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }
}
