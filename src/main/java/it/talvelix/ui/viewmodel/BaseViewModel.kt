/*
 * Gives view models one way to run an Observable into a Resource: each subscription posts loading,
 * success and failure states and is kept in a shared CompositeDisposable that is disposed when the
 * view model is cleared.
 */
package it.talvelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.base.Resource

abstract class BaseViewModel : ViewModel() {
    open var mDisposables = CompositeDisposable()

    protected fun <Output> addDisposable(
        observable: Observable<Output>, resource: Resource<Output> = Resource()
    ): Disposable {
        val disposable = subscribeResource(observable, resource)
        mDisposables.add(disposable)

        return disposable
    }

    /**
     * Without this JVM name the extension would compile to the same signature as the member
     * addDisposable above and clash.
     */
    @JvmName("addDisposableTo")
    protected fun <Output> Observable<Output>.addDisposable(resource: Resource<Output>): Disposable =
        addDisposable(this, resource)

    private fun <Output> subscribeResource(
        observable: Observable<Output>,
        resource: Resource<Output>
    ): Disposable {
        // The loader hides on the first item and again on completion or error.
        return observable
            .doOnSubscribe { resource.postLoading(HdxLoader.SHOW) }
            .doOnNext { resource.postLoading(HdxLoader.HIDE) }
            .doOnTerminate { resource.postLoading(HdxLoader.HIDE) }
            .subscribe({ resource.postSuccess(it) }, {
                it.printStackTrace()
                resource.postFailure(it)
            })
    }

    override fun onCleared() {
        mDisposables.dispose()
        super.onCleared()
    }
}
