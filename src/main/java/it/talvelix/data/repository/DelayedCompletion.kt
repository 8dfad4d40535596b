/*
 * Delays each emission of the given observable by one second and returns the result as an
 * ObservableSource for RxJava operators.
 */
package it.talvelix.data.repository

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

private object DelayedCompletion : (Observable<Any>) -> ObservableSource<*> {
    override fun invoke(completed: Observable<Any>) = completed.delay(1, TimeUnit.SECONDS)
}
