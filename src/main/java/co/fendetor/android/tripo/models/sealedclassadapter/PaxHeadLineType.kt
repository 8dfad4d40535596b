package co.fendetor.android.tripo.models.sealedclassadapter

/**
 * This class represents the headline types for the passenger and invoice items.
 */
sealed class PaxHeadLineType {
    /**
     * Objects carry no data, so each headline kind is one shared instance and exhaustive when
     * needs no else branch.
     */
    object PaxChild : PaxHeadLineType()
    object PaxAdult : PaxHeadLineType()
    object PaxSenior : PaxHeadLineType()
    object Invoice : PaxHeadLineType()
}
