package it.talvelix.data.source

import io.reactivex.Observable
import it.talvelix.base.DraleLia

/**
 * Session checks and logout against the FirebaseAuth instance held by DraleLia.
 */
class FirebaseAuthSource {

    fun hasValidSession(): Observable<Boolean> {
        // Reads the current user once, when the method is called; later sign-ins or sign-outs are
        // not reflected in the emitted value.
        return Observable.just(DraleLia.getFirebaseAuthInstance().currentUser != null)
    }

    fun logout(): Observable<Boolean> {
        // Sign-out runs immediately, before any subscription, and the emitted true does not depend
        // on its outcome.
        DraleLia.getFirebaseAuthInstance().signOut()
        return Observable.just(true)
    }

}
