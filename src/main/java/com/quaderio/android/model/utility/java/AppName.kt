package com.quaderio.android.model.utility.java

/**
 * Nomi delle app supportate
 */
enum class AppName{
    /**
     * Constants stay lowercase, so their names match the lowercase strings they print as.
     */
    urbi,
    tpay,
    tclub,
    tevo
}
