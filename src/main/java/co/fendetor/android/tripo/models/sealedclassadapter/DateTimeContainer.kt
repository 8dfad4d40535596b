/*
 * Immutable date and time title/value pairs, each styled by an Int, plus a return flag.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class DateTimeContainer(
    val dateTitle: String,
    val dateValue: String,
    val titleStyle: Int,
    val timeTitle: String,
    val timeValue: String,
    val subTitleStyle: Int,
    val isReturn: Boolean
)
