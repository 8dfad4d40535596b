/*
 * Builds the menu of ride problem reports as a tree in which groups hold further entries and each
 * leaf anomaly carries a fixed submission code, an optional call-the-driver prompt, optional info
 * text and an ordered list of input fields. The companion's factory functions create a new tree on
 * every call. They resolve every label through DraleLia.getInstance().getString, so the text
 * follows the locale at build time and never changes afterwards. getDefaultAnomalies returns the
 * full menu, or a reduced one for one build flavor. getNoTaxiAnomaly builds a single anomaly that
 * is not part of that menu.
 */
package it.talvelix.models

import it.talvelix.BuildConfig
import it.talvelix.R
import it.talvelix.base.DraleLia
import java.io.Serializable

/**
 * Only the wrapper is a data class, and it does not implement Serializable. Entry instances are
 * serializable, but an AnomalyGroups value must be unpacked to its anomalies list before it can be
 * serialized.
 */
data class AnomalyGroups(
        val anomalies: ArrayList<AnomalyEntry>
) {

    /**
     * The sealed hierarchy means every entry is either a Group or an Anomaly, so a when over an
     * entry can be exhaustive. Because the base class is Serializable, every property of both
     * subclasses must be serializable as well, including nested lists, CallClient, Field and
     * Option.
     */
    sealed class AnomalyEntry(
            val name: String
    ) : Serializable {

        /**
         * A Group has only a display name and child entries, and no code, so it cannot be
         * submitted itself. Its children may in turn be groups, although every group built in this
         * file holds only Anomaly leaves.
         */
        class Group(
                name: String,
                val anomalies: ArrayList<AnomalyEntry>
        ) : AnomalyEntry(name)

        /**
         * The name labels the entry in the list, and the title may differ from it. The code is the
         * locale-independent value that identifies the report type. Two entries can share the same
         * name but have different codes, as the payment and TG groups show. The fields list
         * defaults to a new empty list, so omitting it gives an anomaly with no inputs.
         */
        class Anomaly(
                name: String,
                val title: String,
                val code: String,
                val callClient: CallClient? = null,
                val info: String? = null,
                val fields: ArrayList<Field> = arrayListOf()
        ) : AnomalyEntry(name) {

            /**
             * Both strings are resolved text. In the menus built here, only the forgotten-item
             * anomaly sets a CallClient.
             */
            data class CallClient(
                    val label: String,
                    val button: String
            ) : Serializable
            /**
             * The key is a fixed, non-localized identifier, and the label is optional display
             * text. Within each anomaly built in this file, the keys are distinct, for example
             * paid_on_board, description and email. Across anomalies, the same keys description,
             * email and taximeter repeat with the same meaning.
             */
            sealed class Field(
                    val key: String,
                    val mandatory: Boolean,
                    val label: String?
            ) : Serializable {
                /**
                 * In this file, Description is built only through getDescriptionField, which
                 * always uses the key description and marks the field mandatory.
                 */
                class Description(
                        key: String,
                        mandatory: Boolean,
                        label: String? = null
                ) : Field(key, mandatory, label)
                /**
                 * Each Taximeter field in this file uses the key taximeter, is mandatory and
                 * shares one label resource.
                 */
                class Taximeter(
                        key: String,
                        mandatory: Boolean,
                        label: String? = null
                ) : Field(key, mandatory, label)
                /**
                 * In this file, Email is built only through getEmailField, with the key email and
                 * the field marked mandatory.
                 */
                class Email(
                        key: String,
                        mandatory: Boolean,
                        label: String? = null
                ) : Field(key, mandatory, label)
                /**
                 * The options list is kept in the given order. A RadioGroup label may be null, as
                 * in the paid_on_board question, which relies on the anomaly title for context.
                 */
                class RadioGroup(
                        key: String,
                        mandatory: Boolean,
                        label: String? = null,
                        val options: ArrayList<Option>
                ) : Field(key, mandatory, label)
                /**
                 * Option values such as "SI", "NO", "DRALELIA" and "ALTRO" are fixed strings that do
                 * not depend on the locale. Changing one changes the submitted answer, not only
                 * its appearance.
                 */
                data class Option(
                        val label: String,
                        val value: String
                ) : Serializable
            }
        }

    }

    /**
     * The CODE values are private vals in the companion object, and they are initialized before
     * either factory runs. Some are declared after the functions, but that order has no effect
     * because they are read only when a function is called.
     */
    companion object {
        /**
         * This code is used only by getNoTaxiAnomaly and never appears in the default menu.
         */
        private val CODE_NO_TAXI = "NO_TAXI"
        private val CODE_TAXI_DELAY = "TAXI_DELAY"
        private val CODE_WRONG_ADDRESS = "WRONG_ADDRESS"
        /**
         * The constant name and its string differ, and the string TAKEN_ANOTHER_TAXI is what gets
         * sent.
         */
        private val CODE_TAKE_ANOTHER_TAXI = "TAKEN_ANOTHER_TAXI"
        private val CODE_NOT_DONE_OTHER = "NOT_DONE_OTHER"
        private val CODE_BAD_TAXI_DRIVER = "BAD_TAXI_DRIVER"
        private val CODE_BAD_TAXI = "BAD_TAXI"
        /**
         * This is the code of the last top-level entry, which is the only entry kept in the
         * reduced flavor.
         */
        private val CODE_OTHER = "OTHER"

        /**
         * The result is a single anomaly that is not wrapped in a group or an AnomalyGroups. The
         * name and title are the same formatted string.
         */
        @JvmStatic
        fun getNoTaxiAnomaly(): AnomalyEntry.Anomaly {

            val context = DraleLia.getInstance()
            // The NCC check is read when this function is called, so the word inserted into the
            // text matches the fleet current at that moment. For example, when isCurrentNcc() is
            // true, R.string.ncc is passed to complaint_no.
            val taxiRequestType = context.getString(if (WTTaxiFleets.isCurrentNcc()) R.string.ncc else R.string.taxi)
            val taxiRequestTypeMiddle = context.getString(if (WTTaxiFleets.isCurrentNcc()) R.string.vehicle_text else R.string.taxi)

            // The fields follow the same order as in the default menu, with the description field
            // first and the email field last, and both are mandatory.
            return AnomalyEntry.Anomaly(
                    name = context.getString(R.string.complaint_no, taxiRequestType)
                    , title = context.getString(R.string.complaint_no, taxiRequestType)
                    , code = CODE_NO_TAXI
                    , fields = arrayListOf(
                    getDescriptionField(R.string.complaint_no_taxi_text),
                    getEmailField()))
        }

        /**
         * The call builds a fresh tree each time, so callers may change the returned lists without
         * affecting later calls. Every leaf ends with a mandatory description field followed by a
         * mandatory email field. Some leaves add a RadioGroup or a Taximeter field in front of
         * these.
         */
        @JvmStatic
        fun getDefaultAnomalies(): AnomalyGroups {
            val context = DraleLia.getInstance()
            // The top-level order is load-bearing. It runs as follows: index 0 is the forgotten
            // item, 1 is the payment group, 2 is the not-done group, 3 is the ride satisfaction
            // group, 4 is the TG group, and 5 is the generic other anomaly. The flavor filter at
            // the end removes entries by position.
            return AnomalyGroups(arrayListOf(
                    AnomalyEntry.Anomaly(name = context.getString(R.string.anomaly_forgot_on_taxi_name)
                            , title = context.getString(R.string.anomaly_forgot_on_taxi_title)
                            , code = AnomalyGroups.CODE_FORGOT_ON_TAXI
                            , callClient = AnomalyEntry.Anomaly.CallClient(label = context.getString(R.string.anomaly_forgot_on_taxi_call_driver_text)
                                    , button = context.getString(R.string.anomalies_call_driver_label))
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_forgot_on_taxi_add_description),
                            getEmailField())),
                    AnomalyEntry.Group(name = context.getString(R.string.anomalies_group_payment_problem_name)
                            , anomalies = arrayListOf(
                            AnomalyEntry.Anomaly(name = context.getString(R.string.anomaly_paid_both_app_board_name)
                                    , title = context.getString(R.string.anomaly_paid_both_app_board_title)
                                    , code = AnomalyGroups.CODE_PAID_BOTH_APP_BOARD
                                    , fields = arrayListOf(
                                    AnomalyEntry.Anomaly.Field.RadioGroup(key = "paid_on_board"
                                            , label = null
                                            , mandatory = true
                                            , options = arrayListOf(
                                            AnomalyEntry.Anomaly.Field.Option(label = context.getString(R.string.anomaly_paid_both_app_board_option_yes)
                                                    , value = "SI")
                                            , AnomalyEntry.Anomaly.Field.Option(label = context.getString(R.string.anomaly_paid_both_app_board_option_no)
                                                    , value = "NO"))),
                                    getDescriptionField(R.string.anomaly_paid_both_app_board_add_description),
                                    getEmailField())),
                            AnomalyEntry.Anomaly(name = context.getString(R.string.anomaly_paid_twice_name)
                                    , title = context.getString(R.string.anomaly_paid_twice_title)
                                    , code = AnomalyGroups.CODE_PAID_TWICE
                                    , info = context.getString(R.string.anomaly_paid_twice_info)
                                    , fields =  arrayListOf(getDescriptionField(R.string.anomaly_paid_twice_add_description), getEmailField()
                            )
                            ),
                            AnomalyEntry.Anomaly(name = context.getString(R.string.anomaly_paid_too_much_name)
                                    , title = context.getString(R.string.anomaly_paid_too_much_title)
                                    , code = AnomalyGroups.CODE_PAID_TOO_MUCH
                                    , fields = arrayListOf(AnomalyEntry.Anomaly.Field.Taximeter(key = "taximeter"
                                    , label = context.getString(R.string.anomaly_paid_too_much_taximeter_label)
                                    , mandatory = true),
                                    getDescriptionField(R.string.anomaly_paid_too_much_add_description),
                                    getEmailField()))
                            , AnomalyEntry.Anomaly(name = context.getString(R.string.anomaly_payment_other_problem_name),
                            code = AnomalyGroups.CODE_PAYMENT_OTHER,
                            title = context.getString(R.string.anomaly_payment_other_problem_title),
                            fields = arrayListOf(
                                    getDescriptionField( R.string.anomaly_payment_other_problem_add_description),
                                    getEmailField()))))
                    , AnomalyEntry.Group(
                    name = context.getString(R.string.anomalies_group_not_done_name)
                    , anomalies = arrayListOf(
                    AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_cancellation_problem_name)
                            , code = AnomalyGroups.CODE_CANCELLATION_PROBLEM
                            , title = context.getString(R.string.anomaly_cancellation_problem_title)
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_cancellation_problem_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_not_arrived_name)
                            , title = context.getString(R.string.anomaly_not_arrived_title)
                            , code = AnomalyGroups.CODE_NOT_ARRIVED
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_not_arrived_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_taxi_delay_name)
                            , title = context.getString(R.string.anomaly_taxi_delay_title)
                            , code = AnomalyGroups.CODE_TAXI_DELAY
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_taxi_delay_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_wrong_address_name)
                            , title = context.getString(R.string.anomaly_wrong_address_title)
                            , code = AnomalyGroups.CODE_WRONG_ADDRESS
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_wrong_address_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_taken_another_taxi_name)
                            , title = context.getString(R.string.anomaly_taken_another_taxi_title)
                            , code = AnomalyGroups.CODE_TAKE_ANOTHER_TAXI
                            , fields = arrayListOf(
                            AnomalyEntry.Anomaly.Field.RadioGroup(key = "other_taxi"
                                    , label = context.getString(R.string.anomaly_taken_another_taxi_options_hint)
                                    , mandatory = true
                                    , options = arrayListOf(
                                    AnomalyEntry.Anomaly.Field.Option(value = "DRALELIA"
                                            , label = context.getString(R.string.anomaly_taken_another_taxi_option_dralelia))
                                    , AnomalyEntry.Anomaly.Field.Option(value = "ALTRO"
                                            , label = context.getString(R.string.anomaly_taken_another_taxi_option_other))))
                            , getDescriptionField(R.string.anomaly_wrong_address_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_not_done_other_problem_name)
                            , code = AnomalyGroups.CODE_NOT_DONE_OTHER
                            , title = context.getString(R.string.anomaly_not_done_other_problem_title)
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_not_done_other_problem_add_description),
                            getEmailField()))))
                    , AnomalyEntry.Group(
                    name = context.getString(R.string.anomalies_group_ride_satisfaction_name)
                    , anomalies = arrayListOf(
                    AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_bad_taxi_driver_name)
                            , title = context.getString(R.string.anomaly_bad_taxi_driver_title)
                            , code = AnomalyGroups.CODE_BAD_TAXI_DRIVER
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_bad_taxi_driver_add_description),
                            getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_bad_taxi_name)
                            , code = AnomalyGroups.CODE_BAD_TAXI
                            , title = context.getString(R.string.anomaly_bad_taxi_title)
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_bad_taxi_add_description),
                            getEmailField()))))
                    , AnomalyEntry.Group(
                    name = context.getString(R.string.anomalies_tmg_issues_name)
                    , anomalies = arrayListOf(
                    AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_paid_too_much_name)
                            , title =  context.getString(R.string.anomalies_tmg_tmg_greater_fare_description)
                            , code = AnomalyGroups.CODE_TAG_TAXIMETER_GREATER_FARE
                            , fields = arrayListOf(
                            AnomalyEntry.Anomaly.Field.Taximeter(key = "taximeter"
                                    , label = context.getString(R.string.anomaly_paid_too_much_taximeter_label)
                                    , mandatory = true)
                            , getDescriptionField(R.string.anomaly_paid_too_much_add_description)
                            , getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomalies_tmg_high_taximeter_name)
                            , title =  context.getString(R.string.anomalies_tmg_tmg_high_taximeter_description)
                            , code = AnomalyGroups.CODE_TAG_ARRIVED_HIGH_TAXIMETER
                            , fields = arrayListOf(
                            AnomalyEntry.Anomaly.Field.Taximeter(key = "taximeter"
                                    , label = context.getString(R.string.anomaly_paid_too_much_taximeter_label)
                                    , mandatory = true)
                            , getDescriptionField(R.string.anomaly_paid_too_much_add_description)
                            , getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomalies_tmg_different_trip_name)
                            , title = context.getString(R.string.anomalies_tmg_tmg_different_trip_description)
                            , code = AnomalyGroups.CODE_TAG_DIFFERENT_TRIP
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_paid_twice_add_description)
                            , getEmailField()))
                    , AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_payment_other_problem_name),
                            code = AnomalyGroups.CODE_TAG_OTHER,
                            title = context.getString(R.string.anomaly_payment_other_problem_title),
                            fields = arrayListOf(
                                    getDescriptionField( R.string.anomaly_payment_other_problem_add_description),
                                    getEmailField())))),
                    AnomalyEntry.Anomaly(
                            name = context.getString(R.string.anomaly_other_name)
                            , title = context.getString(R.string.anomaly_other_title)
                            , code = AnomalyGroups.CODE_OTHER
                            , fields = arrayListOf(
                            getDescriptionField(R.string.anomaly_other_add_description)
                            , getEmailField())))
                    .let {
                        // The Taxi Torino flavor only offers the generic "other" entry
                        if (BuildConfig.FLAVOR != "TAXI_TORINO_APP")
                            // For other flavors, the same six-entry list is returned unchanged.
                            // For TAXI_TORINO_APP, drop(5) skips indexes 0 to 4 and keeps only the
                            // last entry. The count 5 must equal the number of entries placed
                            // before the final anomaly. Adding one more entry ahead of it would
                            // leave two entries, and removing one would leave an empty list.
                            // ArrayList(...) is needed because drop returns a List, while the
                            // constructor takes an ArrayList.
                            it
                        else ArrayList(it.drop(5))
                    })
        }

        /**
         * The label is a string resource id that is resolved immediately. The key and the
         * mandatory flag are the same for every anomaly, so each description answer arrives under
         * the same key whatever the report type.
         */
        @JvmStatic
        private fun getDescriptionField(label: Int): AnomalyEntry.Anomaly.Field.Description {
            // Passing an id that is not a string resource fails inside getString at the time the
            // menu is built, not when the field is later shown.
            return AnomalyEntry.Anomaly.Field.Description(key = "description"
                    , label = DraleLia.getInstance().getString(label)
                    , mandatory = true)
        }
        /**
         * Every anomaly built here gets an identical email field, using the complaint_contact
         * label, the key email and the mandatory flag.
         */
        @JvmStatic
        private fun getEmailField(): AnomalyEntry.Anomaly.Field.Email {
            return AnomalyEntry.Anomaly.Field.Email(key = "email"
                    , label = DraleLia.getInstance().getString(R.string.complaint_contact)
                    , mandatory = true)
        }

        /**
         * These codes belong to entries in the default menu. Each string is what identifies the
         * report type, whatever text is shown for it.
         */
        private val CODE_FORGOT_ON_TAXI = "FORGOT_ON_TAXI"
        private val CODE_PAID_BOTH_APP_BOARD = "PAID_BOTH_APP_BOARD"
        private val CODE_PAID_TWICE = "PAID_TWICE"
        /**
         * The constant name and its string differ, and the string PAID_MORE_THAN_METER is the
         * submitted code.
         */
        private val CODE_PAID_TOO_MUCH = "PAID_MORE_THAN_METER"
        private val CODE_PAYMENT_OTHER = "PAID_OTHER"
        private val CODE_CANCELLATION_PROBLEM = "CANCELLATION_PROBLEM"
        private val CODE_NOT_ARRIVED = "NOT_ARRIVED"

        //tag
        private val CODE_TAG_TAXIMETER_GREATER_FARE = "TG_TAXIMETER_GREATER_FARE"
        private val CODE_TAG_ARRIVED_HIGH_TAXIMETER = "TG_ARRIVED_HIGH_TAXIMETER"
        private val CODE_TAG_DIFFERENT_TRIP = "TG_DIFFERENT_TRIP"
        /**
         * This is the code of the TG group's catch-all entry. It is separate from both PAID_OTHER
         * and OTHER, even though the visible text matches the payment group's entry.
         */
        private val CODE_TAG_OTHER = "TG_OTHER"
    }

}
