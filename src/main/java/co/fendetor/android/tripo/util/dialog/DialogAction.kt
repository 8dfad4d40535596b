/*
 * Closed set of outcomes a dialog can ask for: singletons carry no data, the two URL cases carry a
 * nullable address, and nested sealed groups let a when match all ErrorToCheck or all Sca cases at
 * once.
 */
package co.fendetor.android.tripo.util.dialog

sealed class DialogAction{
    object Back: DialogAction()
    object FinishActivity: DialogAction()
    object GotoEntryPoint: DialogAction()
    object JustDismiss: DialogAction()
    object NewSearch:DialogAction()
    object SaveSomething: DialogAction()
    object Retry: DialogAction()
    object Info: DialogAction()
    data class OpenWebSite(val url:String?):DialogAction()
    data class MoreInfo(val url:String?):DialogAction()

    sealed class ErrorToCheck: DialogAction() {
        object PassengerError: DialogAction.ErrorToCheck()
    }

    sealed class Sca: DialogAction() {
        object InsertPin: DialogAction.Sca()
        object InvalidPin: DialogAction.Sca()
        object InvalidPinNoMoreAttempts: DialogAction.Sca()
    }

}
