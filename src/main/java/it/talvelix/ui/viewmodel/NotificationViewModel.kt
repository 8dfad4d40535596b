/*
 * Turns notification extras, which arrive as JSON strings, into app models, and runs repository
 * calls for review actions and for stored dialog data. Each repository call is passed to
 * addDisposable. Dialog reads also hand their result to a SingleResource field that the UI can
 * observe. Dialog types are small integers shared by the save, get and clear calls, so each dialog
 * must use the same number in all three.
 */
package it.talvelix.ui.viewmodel

import it.talvelix.activities_debt.DebtModel
import it.talvelix.activities_requests.DriverAnomalyModel
import it.talvelix.activities_requests.RememberToTriggerModel
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EARequest
import it.talvelix.ui.ext.secure
import it.talvelix.ui.view.base.SingleResource
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import org.koin.core.KoinComponent

class NotificationViewModel : BaseViewModel(),KoinComponent {

    /**
     * Resolved from Koin on first use, so Koin must be started before any method that touches the
     * repository runs.
     */
    private val appRepository: DraleliaRepository by lazy {
        this.getKoin().get()
    }

    fun callReviewsRefuse(){
        // The result of getUser is discarded; only the stored user's id reaches the refuse call,
        // and an error at any step ends the chain.
        addDisposable(
            appRepository.getUser()
                .flatMap { appRepository.getUserInStorage() }
                .flatMap { u -> appRepository.callReviewsRefuse(u.id) }
        )
    }

    fun callReviewsMarket(){
        addDisposable(
            appRepository.getUser()
                .flatMap { appRepository.getUserInStorage() }
                .flatMap { u -> appRepository.callReviewsMarket(u.id) }
        )
    }

    companion object{

        @JvmStatic
        fun getTriggerFromNotification(extra :String): RememberToTriggerModel? =  secure { RememberToTriggerModel.fromJson(JSONObject(extra)) }

        @JvmStatic
        fun getDebtFromNotification(extra :String): DebtModel?  =  secure { DebtModel.fromJson(JSONObject(JSONObject(extra).getString("request"))) }

        @JvmStatic
        fun getDriverAnomalyFromNotification(extra :String): DriverAnomalyModel?  =  secure {
            DriverAnomalyModel.fromJson(JSONObject(extra))
        }

    }

    fun getEaRequestFromNotification(extra :String?): EARequest? {

        // Null or empty input returns null before parsing; malformed JSON or a missing "request"
        // key throws and is caught below.
        if (extra.isNullOrEmpty()) return null

        return try {
            val jsonObject = JSONObject(extra)
            val request = JSONObject(jsonObject.getString("request"))
            EARequest(request, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCardIdFromNotification(extra :String?): String? {

        return try {
            // Returning here exits before parsing, so a null extra never reaches JSONObject.
            if(extra==null) return null
            val jsonObject = JSONObject(extra)
            val request    = JSONObject(jsonObject.getString("card"))
            request.getString("card_id")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Dialog types: 0 review, 1 no taxi, 2 biz add card, 3 biz remove card, 4 trigger
    val reviewDialogData = SingleResource<Map<String,String>>()
    fun clearReview() { clearDialogData(0) }
    /**
     * The type 0 map read from the repository is passed with reviewDialogData to addDisposable.
     */
    fun getReview(){ addDisposable(appRepository.getDialogData(0), reviewDialogData) }

    val noTaxiDialogData = SingleResource<Map<String,String>>()
    fun clearNoTaxi() { clearDialogData(1) }
    fun getNoTaxi(){ addDisposable(appRepository.getDialogData(1), noTaxiDialogData) }

    val bizAddCreditCard = SingleResource<Map<String,String>>()
    fun clearBizAddCreditCard() { clearDialogData(2) }
    fun getBizAddCreditCard(){ addDisposable(appRepository.getDialogData(2), bizAddCreditCard) }

    val bizRemoveCreditCard = SingleResource<Map<String,String>>()
    fun clearBizRemoveCreditCard() { clearDialogData(3) }
    fun getBizRemoveCreditCard(){ addDisposable(appRepository.getDialogData(3), bizRemoveCreditCard) }

    fun clearTriggerDialog() { clearDialogData(4) }

    /**
     * data is passed on unchanged and may be null.
     */
    fun saveDialogData(type:Int,title:String,msg:String,data:String?){ addDisposable(appRepository.saveDialogData(type,title,msg,data)) }
    private fun clearDialogData(type:Int){ addDisposable(appRepository.clearDialogData(type)) }


}
