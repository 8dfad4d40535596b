package co.fendetor.android.tripo.models.sealedclassadapter

/**
 * This sealed class manage the stepper actions.
 */
sealed class StepperAction(val quantity: Int) {
    /**
     * The shared quantity holds the step size; the subclass, not its sign, gives the direction.
     */
    data class PlusAction(val plusQuantity: Int) : StepperAction(plusQuantity)
    data class MinusAction(val minusQuantity: Int) : StepperAction(minusQuantity)
}
