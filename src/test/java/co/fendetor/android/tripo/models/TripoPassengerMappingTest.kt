/*
 * Unit tests of the conversions between the backend's TripPassenger and the form's TripoPassenger,
 * in both directions, plus the name lookups and the check for unsaved entered data. Each test
 * builds its data in memory with backendPax or createEmptyTripoPassenger and asserts on the
 * converted copies, so no state is shared between tests.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.LoyaltyCard
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.TripPassengerMandatoryFields
import com.quaderio.android.model.v3.ValidationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that turn the backend's passengers into the form's passengers and back. */
class TripoPassengerMappingTest {

    /**
     * One backend passenger with fixed names and birth date, one birth-date validation message and
     * mandatory flags true, true, false; only the id, type and loyalty cards vary.
     */
    private fun backendPax(id: String?, type: TripPassenger.PassengerType?, cards: List<LoyaltyCard>? = null) = TripPassenger(
        passengerType = type, birthDate = arrayListOf(1990, 3, 15),
        birthDateValidationMessages = arrayListOf(ValidationMessage(null, "too young")), bookingLoyaltyPoints = null,
        firstName = "Anna", firstNameValidationMessages = null, id = id, lastName = "Rossi",
        lastNameValidationMessages = null, loyaltyCard = null, loyaltyCardValidationMessages = null,
        loyaltyCards = cards, mandatoryFields = TripPassengerMandatoryFields(true, true, false, null)
    )

    @Test
    fun backendPassengersGetPositionsMainTravelerContactsAndKnownCardsOnly() {
        val main = createEmptyTripoPassenger(TripoPassenger.PassengerType.ADULT, "ADULT1")
            .copy(id = "P2", email = "anna@example.org", phone = "+39333", isMainTraveler = true)
        val cards = listOf(LoyaltyCard("trenitalia", "CF1", null), LoyaltyCard("flixbus", "X", null))
        // Positions count over the whole list, not within each type: the child second in the list
        // becomes CHILD2, not CHILD1.
        val list = listOf(
            backendPax("P1", TripPassenger.PassengerType.ADULT),
            backendPax("P2", TripPassenger.PassengerType.CHILD, cards)
        ).toTripoPassenger(main)

        assertEquals("ADULT1", list[0].positionId)
        assertEquals("CHILD2", list[1].positionId)
        // The main flag goes by id, so only the passenger with main's id P2 gets it, while the
        // first passenger takes main's email.
        assertFalse(list[0].isMainTraveler)
        assertTrue(list[1].isMainTraveler)
        assertEquals("anna@example.org", list[0].email)
        assertEquals(TripoPassenger.PassengerType.CHILD, list[1].passengerType)
        // Of the two cards only the one whose provider ProviderType knows survives; the other is
        // dropped instead of failing the conversion.
        assertEquals(listOf(TripoPassenger.ProviderType.TRENITALIA), list[1].loyaltyCards.map { it.provider })
        assertEquals("too young", list[0].validationMessage?.birthDateValidationMessage)
        assertTrue(list[0].mandatoryFields.birthDate && list[0].mandatoryFields.firstName)
        assertFalse(list[0].mandatoryFields.lastName)
    }

    @Test
    fun missingTypeFallsBackToFirstOfTypesThenAdult() {
        // The index is zero-based and no main traveler is given; a null type takes the first entry
        // of passengerTypes, or ADULT when there is none.
        val none = backendPax("P1", null).toTripoPassenger(0, null)
        assertEquals(TripoPassenger.PassengerType.ADULT, none.passengerType)
        val fromList = backendPax("P1", null).copy(passengerTypes = listOf(TripPassenger.PassengerType.SENIOR))
            .toTripoPassenger(0, null)
        assertEquals(TripoPassenger.PassengerType.SENIOR, fromList.passengerType)
    }

    @Test
    fun anUntypedPassengerWithAnEmptyTypesListIsAnAdultInItsPosition() {
        val pax = backendPax("P1", null).copy(passengerTypes = emptyList()).toTripoPassenger(1, null)
        assertEquals(TripoPassenger.PassengerType.ADULT, pax.passengerType)
        // Index 1 gives position 2: the type's name followed by the index plus one.
        assertEquals("ADULT2", pax.positionId)
    }

    @Test
    fun formPassengersGoBackWithEmptyIdsAsNullAndProviderNames() {
        val pax = createEmptyTripoPassenger(TripoPassenger.PassengerType.INFANT, "INFANT1")
            .copy(id = "", loyaltyCards = listOf(TripoPassenger.LoyaltyCard(TripoPassenger.ProviderType.ITALO, "IT9")))
        // The list conversion turns an empty id into null, while the single-passenger conversion
        // below keeps it empty; providers go back as their upper-case enum names.
        val sent = listOf(pax).toTripPassenger().single()
        assertNull(sent.id)
        assertEquals(TripPassenger.PassengerType.INFANT, sent.passengerType)
        assertEquals("ITALO", sent.loyaltyCards!!.single().provider)
        assertEquals("", pax.toTripPassenger().id)
    }

    @Test
    fun namesFromTheBackend() {
        // Provider lookup ignores case and gives null for an unknown name; type lookup needs the
        // exact upper-case name and otherwise falls back to ADULT.
        assertEquals(TripoPassenger.ProviderType.ITALO, "italo".getProviderByName())
        assertNull("flixbus".getProviderByName())
        assertEquals(TripoPassenger.PassengerType.SENIOR, "SENIOR".getTypeFromName())
        assertEquals(TripoPassenger.PassengerType.ADULT, "senior".getTypeFromName())
    }

    @Test
    fun onlyUnsavedPassengersWithEnteredDataAreDirty() {
        // Dirty means no id yet and something entered, the main-traveler flag included; once an id
        // is set the same data is no longer dirty.
        val empty = createEmptyTripoPassenger(TripoPassenger.PassengerType.ADULT)
        assertFalse(empty.isDirtyPassenger())
        assertTrue(empty.copy(firstName = "Anna").isDirtyPassenger())
        assertTrue(empty.copy(isMainTraveler = true).isDirtyPassenger())
        assertFalse(empty.copy(firstName = "Anna", id = "P1").isDirtyPassenger())
    }
}
