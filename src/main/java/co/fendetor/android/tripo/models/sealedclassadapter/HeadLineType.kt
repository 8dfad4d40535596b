/*
 * Three stateless object variants, so a when over HeadLineType needs no else branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class HeadLineType {
  object WhiteBack : HeadLineType()
  object GreyBack : HeadLineType()
  object WhiteBackWithInfo : HeadLineType()
}
