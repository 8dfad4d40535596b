/*
 * Describes one banner slide: a remote url or local drawable id, plus click data.
 */
package co.fendetor.composeds.components.banner

data class BannerSlidePage(
    val url: String? = null,
    val localUrl:Int? = null,
    val name:String? = null,
    val id:String? = null,
    val defaultShopItemTypeId: Int? = null,
    val href:String?=null
)
