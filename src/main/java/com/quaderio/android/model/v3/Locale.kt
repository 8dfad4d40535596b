/*
 * Holds a locale's country, language, script and variant codes with their display names and
 * extension and Unicode locale keys, each nullable.
 */
package com.quaderio.android.model.v3

data class Locale(val country: String?, val displayCountry: String?,
                  val displayLanguage: String?, val displayName: String?,
                  val displayScript: String?, val displayVariant: String?,
                  val extensionKeys: ArrayList<String>?, val iso3Country: String?,
                  val iso3Language: String?, val language: String?,
                  val script: String?, val unicodeLocaleAttributes: ArrayList<String>?,
                  val unicodeLocaleKeys: ArrayList<String>?, val variant: String?)
