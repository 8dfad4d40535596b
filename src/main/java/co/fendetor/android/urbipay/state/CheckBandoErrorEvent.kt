package co.fendetor.android.urbipay.state

/**
 * Why a bando (call for applications) check failed, carried by UrbiPayStateMachine.State.BandoResult.
 */
data class CheckBandoErrorEvent(val code: String?, val message: String?)
