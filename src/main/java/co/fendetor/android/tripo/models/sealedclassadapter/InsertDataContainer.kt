/*
 * Plain data holder of two strings and five integers, where only imageEndColrId may be null.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class InsertDataContainer(
  val title: String,
  val titleStyle: Int,
  val subTitle: String,
  val paxTypeImageId: Int,
  val paxTypeColorImageId: Int,
  val imageEndId: Int,
  val imageEndColrId: Int?
)
