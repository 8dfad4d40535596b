/*
 * Turns a remote wallet-pass request into a GoogleWalletStatus. createGoogleWalletPass runs
 * TripoRemote.createWalletPass on the IO dispatcher for a shop item. An Error result becomes Error
 * carrying the exception, and a Success becomes Response carrying the pass JWT. This method
 * returns only those two cases, never GenericError or Loading.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.repository.TripoRemote
import co.fendetor.android.tripo.repository.TripoResultWrapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Singleton
class TripPassUseCase @Inject constructor(
    private val tripoRemote: TripoRemote
) {

    suspend fun createGoogleWalletPass(shopItemId: String): GoogleWalletStatus {
        return when (val result = tripoRemote.createWalletPass(Dispatchers.IO, shopItemId)) {
            is TripoResultWrapper.Error -> GoogleWalletStatus.Error(result.exception)
            is TripoResultWrapper.Success -> GoogleWalletStatus.Response(result.value.passJwt)
        }
    }

    sealed class GoogleWalletStatus {
        data class Error(val error: Exception) : GoogleWalletStatus()
        data class Response(val passJwt: String): GoogleWalletStatus()
        object GenericError : GoogleWalletStatus()
        object Loading : GoogleWalletStatus()
    }
}
