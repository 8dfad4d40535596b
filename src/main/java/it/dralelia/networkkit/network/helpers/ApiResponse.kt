package it.dralelia.networkkit.network.helpers

data class ApiResponse<T>(
    val status: String,
    val data: T
) {
    // Funzione per verificare se lo status è success
    fun isSuccess(): Boolean = status == "success"
}
