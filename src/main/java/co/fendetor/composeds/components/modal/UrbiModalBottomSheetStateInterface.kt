/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package co.fendetor.composeds.components.modal

interface UrbiModalBottomSheetStateInterface {
}
