/*
 * Checks passenger age and account-owner rules against Trenitalia's passengerconf read from the
 * seed JSON. Each test runs several inputs through the model's validation methods and compares the
 * whole list of results at once, so a single failure shows every case.
 */
package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoPassenger.PassengerType
import co.fendetor.android.tripo.models.conf.Passengerconf
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

/** What the passenger form and the passengers' screen accept, with Trenitalia's configuration from the seed. */
@RunWith(RobolectricTestRunner::class)
class PassengerValidationTest {

    /**
     * The path walks
     * tripoProvidersConfiguration[0].tripoConfiguration.providers.trenitalia.passengerconf. The
     * file path is relative to the working directory, so a missing file or key fails each test as
     * soon as its instance is built.
     */
    private val conf: Passengerconf = JsonParser.parseString(File("stubs/backend/seed/tripo.json").readText()).asJsonObject
        .getAsJsonArray("tripoProvidersConfiguration")[0].asJsonObject.getAsJsonObject("tripoConfiguration")
        .getAsJsonObject("providers").getAsJsonObject("trenitalia").getAsJsonObject("passengerconf")
        .let { Gson().fromJson(it, Passengerconf::class.java) }

    /** Born half a year past the given age. */
    private fun agedOf(years: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_YEAR, -180) }

    @Test
    fun eachPassengerTypeTakesTheAgesItsConfigurationGives() {
        val accepted = listOf(
            PassengerType.ADULT to 30, PassengerType.ADULT to 10, PassengerType.ADULT to 65,
            PassengerType.SENIOR to 65, PassengerType.SENIOR to 50,
            PassengerType.CHILD to 10, PassengerType.CHILD to 2, PassengerType.CHILD to 17,
        ).map { (type, age) -> type.isAgeValid(agedOf(age), conf) }
        // Ages are taken half a year past each birthday, which keeps the cases off the range
        // edges. For example, ADULT rejects 10 and 65, while SENIOR accepts 65.
        assertEquals(listOf(true, false, false, true, false, true, false, false), accepted)
    }

    @Test
    fun theAccountOwnerNeedsAValidEmailAndAPhoneOnlyWhenContactsAreMandatory() {
        val owner = TripoPassenger(
            PassengerType.ADULT, null, null, "Giulia", "Ferrari", emptyList(), null, null, true, "u1", "ADULT1",
            TripoPassenger.MandatoryFields(false, false, false, false, false, false), null
        )
        val valid = listOf(
            owner.isAccountOwnerValid("giulia@example.com", "3471234567", true, conf),
            owner.isAccountOwnerValid("giulia@example", "3471234567", true, conf),
            owner.isAccountOwnerValid("giulia@example.com", null, true, conf),
            owner.copy(lastName = null).isAccountOwnerValid("giulia@example.com", "3471234567", true, conf),
            owner.isAccountOwnerValid(null, null, false, conf),
        )
        // In order: a full owner passes; an email without a dotted domain fails; a missing phone
        // fails while contacts are mandatory; a missing last name fails; null contacts pass once
        // mandatory is false.
        assertEquals(listOf(true, false, false, false, true), valid)
    }
}
