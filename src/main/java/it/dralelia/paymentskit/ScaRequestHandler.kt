/*
 * One shared instance, created lazily on first access, holds a result callback that must be
 * assigned before any read.
 */
package it.dralelia.paymentskit

class ScaRequestHandler private constructor() {

    companion object {
        val instance: ScaRequestHandler by lazy { ScaRequestHandler() }
    }

    lateinit var scaCompletion: (Result<Unit>) -> Unit
}
