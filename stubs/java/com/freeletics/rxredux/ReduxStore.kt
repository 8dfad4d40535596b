// Stand-in for Freeletics RxRedux (com.freeletics.rxredux, not served by the registry): a store that
// folds the actions into a state with the reducer and feeds each side effect the actions and the
// current state; what the side effects emit goes back into the store as actions.
package com.freeletics.rxredux

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

typealias SideEffect<S, A> = (actions: Observable<A>, state: StateAccessor<S>) -> Observable<out A>
typealias StateAccessor<S> = () -> S
typealias Reducer<S, A> = (state: S, action: A) -> S

fun <S : Any, A : Any> Observable<A>.reduxStore(
    initialState: S,
    sideEffects: Iterable<SideEffect<S, A>>,
    reducer: Reducer<S, A>
): Observable<S> = Observable.defer {
    val actions = PublishSubject.create<A>().toSerialized()
    var state = initialState
    val getState: StateAccessor<S> = { state }
    val effects = Observable.merge(sideEffects.map { it(actions, getState) })
    Observable.merge(this, effects)
        .map { action ->
            synchronized(actions) {
                state = reducer(state, action)
                state to action
            }
        }
        .doOnNext { actions.onNext(it.second) }
        .map { it.first }
        .startWith(initialState)
}
