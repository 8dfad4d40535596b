/*
 * Four stateless object variants under one sealed parent, which lets a when cover them
 * exhaustively.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class MessageStyle {
  object FiscalCode : MessageStyle()
  object CheckVat : MessageStyle()
  object SearchVat : MessageStyle()
  object NewVat : MessageStyle()
}
