/*
 * Four error variants, each carrying only a message, told apart by type alone; thisErrorMessage
 * returns the message whatever the variant.
 */
package co.fendetor.android.tripo.models

sealed class TripoError{
    data class Error(val message: String):TripoError()
    data class ErrorWithSca(val message: String):TripoError()
    data class ErrorAndBack(val message: String):TripoError()
    data class ErrorAndQuit(val message: String):TripoError()

    /**
     * The when needs no else because the class is sealed, so adding a variant forces a new branch
     * here.
     */
    val thisErrorMessage:String get() = when(this){
        is TripoError.Error -> this.message
        is TripoError.ErrorWithSca -> this.message
        is TripoError.ErrorAndBack -> this.message
        is TripoError.ErrorAndQuit -> this.message
    }
}
