package co.fendetor.android.tripo.util

/**
 * Makes a when used as an expression, so it must cover every case.
 */
fun <T> T.getExhaustive(): T = this
