/*
 * Response envelope whose isSuccess holds only when status equals "success" exactly.
 */
package it.talvelix.network

data class ApiResponse<T>(
    val status: String,
    val data: T
) {
    fun isSuccess(): Boolean = status == "success"
}
