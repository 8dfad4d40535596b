/*
 * Routes deep links to screens: handle looks up the link's host in a static table of lambdas and
 * runs the matching one with the owning activity and the link's path parameters. Most entries
 * ignore the parameters and call a Navigator method. The tpl and train entries instead call back
 * into SupportHomeActivity, and the activities entry reads up to two parameters to pick a section
 * or a detail screen. The table lives in the companion object, so it is built once and shared by
 * every instance.
 */
package it.talvelix.activities_home

import androidx.appcompat.app.AppCompatActivity
import it.talvelix.ui.Navigator
import it.talvelix.utility.deeplinks.DeepLinkManager

class DeepLinkActivityManager(val activity: AppCompatActivity):
    DeepLinkManager {

    companion object {

        /**
         * Keys are matched exactly by a plain map lookup, so the host must be lowercase as written
         * here. The tpl and train entries require the activity to be a SupportHomeActivity; any
         * other activity makes the cast throw ClassCastException.
         */
        val hostActionMap: Map<String, (AppCompatActivity, List<String>?) -> Unit> = mapOf(
            "profile" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToProfile(activity)},
            "payment-methods" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToPayments(activity)},
            "tpl" to { activity: AppCompatActivity, list: List<String>? ->
                (activity as SupportHomeActivity).onTplClicked()},
            "train" to { activity: AppCompatActivity, list: List<String>? ->
                (activity as SupportHomeActivity).onTrainClicked()},
            "cartafreccia" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToCartaFreccia(activity)},
            "millemiglia" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToMilleMiglia(activity)},
            "business" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToBusinessProfile(activity)},
            "myaddresses" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToMyAddresses(activity)},
            "promotions" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToPromotions(activity)},
            "referral" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToEarnsCredits(activity)},
            // first parameter selects the section, the second one is the detail id
            "activities" to { activity: AppCompatActivity, list: List<String>? ->
                val firstParam = list?.firstOrNull()?.lowercase()
                // getOrNull yields null when fewer than two parameters are present, so short or
                // empty lists never throw here.
                val detailId = list?.getOrNull(1)
                // Only the section is lowercased; the detail id is passed unchanged. For example,
                // ["TAXI", "42"] opens the taxi detail for "42", ["taxi"] alone falls back to the
                // general activities list, and a null or empty list reaches the else branch.
                when (firstParam) {
                    "completed" -> Navigator.goToActivitiesCompleted(activity)
                    "ongoing" -> Navigator.goToActivitiesOngoing(activity)
                    "scheduled" -> Navigator.goToActivitiesScheduled(activity)
                    "tpl" -> if (detailId != null) Navigator.goToTplDetailActivity(activity, detailId) else Navigator.goToActivities(activity)
                    "taxi" -> if (detailId != null) Navigator.goToTaxiDetailActivity(activity, detailId) else Navigator.goToActivities(activity)
                    "parking" -> if (detailId != null) Navigator.goToParkingDetailActivity(activity, detailId) else Navigator.goToActivities(activity)
                    else -> Navigator.goToActivities(activity)
                }
            },
            "payparking" to { activity: AppCompatActivity, list: List<String>? ->
                Navigator.goToParkingSDKActivity(activity)}
        )
    }

    /**
     * The parameters list is passed as the lambda's list argument, so on this path the lambdas
     * never receive null, although the table's type allows it.
     */
    override fun handle(host: String, parameters: ArrayList<String>) {
        // An unknown host matches no entry, so the link is ignored without error.
        hostActionMap[host]?.invoke(activity, parameters)
    }
}
