/*
 * Carries three nullable strings for a loyalty activation dialog: a description and two button
 * labels.
 */
package it.talvelix.data.model

data class RemoteLoyaltyActivationDialog(val description: String?, val button_active: String?, val button_save: String?)
