package it.talvelix.ui

// No-op default callback
internal object DefaultDialogCloseAction : Function0<Unit> {
  /**
   * Does nothing, so a caller that passes no callback can invoke this without a null check.
   */
  override fun invoke() {}
}
