/*
 * Holds a message's optional title and text; either may be null.
 */
package it.talvelix.data.model

data class UserMessage (val title: String?,
                   val text: String?)
