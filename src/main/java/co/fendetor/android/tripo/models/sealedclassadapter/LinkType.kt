/*
 * Three singleton variants, so a when over LinkType can be exhaustive.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class LinkType {
  object Privacy : LinkType()
  object TEC : LinkType()
  object Covid : LinkType()
}
