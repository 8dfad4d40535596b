/*
 * Traces a bottom sheet state change at debug level, tagged with the new state's runtime class
 * name, printing the old and new states through their string forms.
 */
@file:JvmName("BaseBottomSheetViewModelKt")

package co.fendetor.common_state.viewmodel

import co.fendetor.composeds.components.modal.UrbiModalBottomSheetStateInterface

import com.quaderio.android.model.utility.java.Helper

/**
 * setBottomSheetState calls this before its scope check, so a change is traced even when no value
 * is emitted.
 */
fun UrbiBottomSheetState.log(oldState: UrbiBottomSheetState) {
    Helper.traceD(this.javaClass.name, """   
            ------- BOTTOM SHEET STATE CHANGE  ------- 
            
            FROM ---> $oldState
            TO ---> $this
             
             ------- END BOTTOM SHEET STATE CHANGE  ------- """, false
    )
}

fun UrbiModalBottomSheetStateInterface.log(oldState: UrbiModalBottomSheetStateInterface) {
    Helper.traceD(this.javaClass.name, """   
            ------- BOTTOM SHEET STATE CHANGE  ------- 
            
            FROM ---> $oldState
            TO ---> $this
             
             ------- END BOTTOM SHEET STATE CHANGE  ------- """, false
    )
}
