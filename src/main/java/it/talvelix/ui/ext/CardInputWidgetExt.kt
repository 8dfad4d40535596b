/*
 * Exposes the card widget's validity as a Boolean Observable built by
 * CardInputWidgetValidityObservable.
 */
package it.talvelix.ui.ext

import com.stripe.android.view.CardInputWidget
import io.reactivex.Observable
import it.talvelix.components.CardInputWidgetValidityObservable

fun CardInputWidget.isValid(): Observable<Boolean> {
    return CardInputWidgetValidityObservable(this)
}
