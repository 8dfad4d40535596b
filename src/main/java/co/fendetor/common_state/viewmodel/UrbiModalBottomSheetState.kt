/*
 * Declares no members of its own and only extends the imported modal sheet-state interface.
 */
package co.fendetor.common_state.viewmodel

import co.fendetor.composeds.components.modal.UrbiModalBottomSheetStateInterface

interface UrbiModalBottomSheetState : UrbiModalBottomSheetStateInterface
