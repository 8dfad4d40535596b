/*
 * Maps a transport operator name or service classification string to an Android drawable id for
 * its icon. Each singleton subclass fixes one display name and one drawable, and several share a
 * drawable, such as the three bus types or the two Thello ones. revolveImageIdByString first
 * compares the normalized operator name against a short operator list and, if nothing matches,
 * hands the classification name to resolveImageIdByClassificationName. Both sides of every
 * comparison go through toLowerCaseWipeOutAllWhitespaces, so matching ignores case and whitespace.
 * Any input left unmatched, null included, ends at the generic train drawable.
 */
package co.fendetor.android.tripo.models

import co.fendetor.android.tripo.R

sealed class TripBookingVectors {
    /**
     * Drawable resource id from R; the lookup functions return this value, not the object itself.
     */
    abstract val imageId: Int
    /**
     * Serves as the matching key as well as the label: it is lowercased and stripped of whitespace
     * before comparison, and may differ from the object's identifier.
     */
    abstract val name: String

    object FrecciaLink : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_bus_generic
        override val name: String
            get() = "FrecciaLink"
    }

    object Autobus : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_bus_generic
        override val name: String
            get() = "Autobus"
    }

    object Bus : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_bus_generic
        override val name: String
            get() = "Bus"
    }

    object Regionale : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_regionale
        override val name: String
            get() = "Regionale"
    }

    object RegVeloce : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_regionaleveloce
        /**
         * Normalizes to regionaleveloce, so an input like "Regionale Veloce" matches this object.
         */
        override val name: String
            get() = "RegionaleVeloce"
    }

    object Intercity : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_intercity
        override val name: String
            get() = "Intercity"
    }

    object IntercityNotte : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_intercitynotte
        override val name: String
            get() = "IntercityNotte"
    }

    object Eurocity : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_eurocity
        override val name: String
            get() = "Eurocity"
    }

    object EuroNight : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_euronight
        override val name: String
            get() = "EuroNight"
    }

    object Frecciarossa : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_frecciarossa
        override val name: String
            get() = "Frecciarossa"
    }

    object Frecciaargento : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_frecciargento
        /**
         * Spelled Frecciargento, so only inputs with that spelling, in any case or spacing, match
         * here.
         */
        override val name: String
            get() = "Frecciargento"
    }

    object Frecciabianca : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_frecciabianca
        override val name: String
            get() = "Frecciabianca"
    }

    object Thello : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_thello

        override val name: String
            get() = "Thello"
    }

    object ThelloSAS : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_train_thello
        /**
         * Normalizes to thellosas, so "Thello SAS" or "thello sas" both match.
         */
        override val name: String
            get() = "Thello Sas"
    }

    object ItaBus : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_itabus
        override val name: String
            get() = "ITABUS"
    }

    object ItaBusTwo : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_itabus
        /**
         * Normalizes to itabus2; an ITABUS operator also resolves to this object's drawable.
         */
        override val name: String
            get() = "ITABUS2"
    }

    object Italo : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.ic_italo
        override val name: String
            get() = "Italo"
    }

    object Terravision : TripBookingVectors() {
        override val imageId: Int
            get() = R.drawable.terravision
        override val name: String
            get() = "Terravision"
    }

    companion object {
        /**
         * The operator name wins for the four operators checked here; otherwise the classification
         * decides. Example: operator "Italo" with classification "Frecciarossa" returns ic_italo,
         * while a null operator with classification "Intercity Notte" normalizes to intercitynotte
         * and returns ic_intercitynotte.
         */
        fun revolveImageIdByString(operatorName: String?, classificationName: String?): Int {
            // A null operator stays null here, and null equals none of the non-null keys below, so
            // it falls through to the classification lookup.
            val normalizedOperatorName = operatorName?.toLowerCaseWipeOutAllWhitespaces()
            return when {
                // Both ITABUS and ITABUS2 give ItaBusTwo's drawable, the same ic_itabus that
                // ItaBus holds.
                normalizedOperatorName == ItaBus.name.toLowerCaseWipeOutAllWhitespaces() -> ItaBusTwo.imageId
                normalizedOperatorName == ItaBusTwo.name.toLowerCaseWipeOutAllWhitespaces() -> ItaBusTwo.imageId
                normalizedOperatorName == ThelloSAS.name.toLowerCaseWipeOutAllWhitespaces() -> ThelloSAS.imageId
                normalizedOperatorName == Italo.name.toLowerCaseWipeOutAllWhitespaces() -> Italo.imageId
                else -> resolveImageIdByClassificationName(classificationName)
            }
        }

        private fun resolveImageIdByClassificationName(classificationName: String?): Int {
            // A null classification matches no key and yields ic_train_generic.
            val normalizedClassificationName = classificationName?.toLowerCaseWipeOutAllWhitespaces()
            return when {
                // Tests are exact equality after normalization, not prefix checks, so
                // regionaleveloce can never land in the Regionale branch whatever the order.
                normalizedClassificationName == RegVeloce.name.toLowerCaseWipeOutAllWhitespaces() -> RegVeloce.imageId
                normalizedClassificationName == Regionale.name.toLowerCaseWipeOutAllWhitespaces() -> Regionale.imageId
                normalizedClassificationName == Autobus.name.toLowerCaseWipeOutAllWhitespaces() -> Autobus.imageId
                normalizedClassificationName == Bus.name.toLowerCaseWipeOutAllWhitespaces() -> Bus.imageId
                normalizedClassificationName == Intercity.name.toLowerCaseWipeOutAllWhitespaces() -> Intercity.imageId
                normalizedClassificationName == IntercityNotte.name.toLowerCaseWipeOutAllWhitespaces() -> IntercityNotte.imageId
                normalizedClassificationName == Eurocity.name.toLowerCaseWipeOutAllWhitespaces() -> Eurocity.imageId
                normalizedClassificationName == EuroNight.name.toLowerCaseWipeOutAllWhitespaces() -> EuroNight.imageId
                normalizedClassificationName == Frecciabianca.name.toLowerCaseWipeOutAllWhitespaces() -> Frecciabianca.imageId
                normalizedClassificationName == Frecciarossa.name.toLowerCaseWipeOutAllWhitespaces() -> Frecciarossa.imageId
                normalizedClassificationName == Frecciaargento.name.toLowerCaseWipeOutAllWhitespaces() -> Frecciaargento.imageId
                normalizedClassificationName == Thello.name.toLowerCaseWipeOutAllWhitespaces() -> Thello.imageId
                // ThelloSAS and Italo appear in both lookups, so they also resolve by
                // classification when the operator field names something else.
                normalizedClassificationName == ThelloSAS.name.toLowerCaseWipeOutAllWhitespaces() -> ThelloSAS.imageId
                normalizedClassificationName == Terravision.name.toLowerCaseWipeOutAllWhitespaces() -> Terravision.imageId
                normalizedClassificationName == FrecciaLink.name.toLowerCaseWipeOutAllWhitespaces() -> FrecciaLink.imageId
                // Unmatched strings fall through to ic_train_generic, so a new service needs both
                // an object above and a branch in this list to get its own icon.
                normalizedClassificationName == Italo.name.toLowerCaseWipeOutAllWhitespaces() -> Italo.imageId
                else -> R.drawable.ic_train_generic
            }
        }
    }

}
