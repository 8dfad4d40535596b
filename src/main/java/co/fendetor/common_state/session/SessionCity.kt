/*
 * Session part holding the selected city, with lookup by id via Context.
 */
package co.fendetor.common_state.session

import android.content.Context
import com.quaderio.android.core.config.City

interface SessionCity: SessionBase {

    fun getCityById(cityId: String, context: Context): City?

    val citySelect: City?

    fun setCity(city: City)
}
