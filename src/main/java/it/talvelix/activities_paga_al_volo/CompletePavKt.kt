/*
 * Defines the extra key under which CompletePav stores itself in Intents.
 */
@file:JvmName("CompletePavKt")

package it.talvelix.activities_paga_al_volo

const val PAV_DATA_EXTRA = "PAV_DATA_EXTRA"
