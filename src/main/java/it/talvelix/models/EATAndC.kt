/*
 * Shared mutable URLs for terms, privacy and legal pages, each preset to a default that can be
 * replaced at runtime.
 */
package it.talvelix.models

object EATAndC {

    @JvmStatic
    var tosUrl: String = "http://mobility.example/terms/Terms-and-Conditions.pdf"
    @JvmStatic
    var privacyUrl: String = "http://mobility.example/terms/Privacy-Policy.pdf"
    @JvmStatic
    var draleliaPrivacyUrl: String = ""
    @JvmStatic
    var webSiteUrl: String = "http://www.mobility.example"
    @JvmStatic
    var legalSiteUrl: String = "http://www.mobility.example/legal"

}
