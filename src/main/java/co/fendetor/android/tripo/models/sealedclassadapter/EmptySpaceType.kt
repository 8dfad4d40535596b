/*
 * Three singleton variants, and since the parent is sealed a when over them can be exhaustive.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class EmptySpaceType {

    object Transparent : EmptySpaceType()
    object Grey : EmptySpaceType()
    object White : EmptySpaceType()

}
