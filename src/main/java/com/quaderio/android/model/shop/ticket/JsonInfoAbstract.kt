/*
 * Declares an empty abstract marker base; TerravisionMetadata extends it.
 */
package com.quaderio.android.model.shop.ticket

abstract class JsonInfoAbstract
