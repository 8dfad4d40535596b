/*
 * Supplies one shared one-argument callback that accepts a Boolean selection and discards it; the
 * chip preview uses it as the toggle handler.
 */
package co.fendetor.composeds.molecules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChipPreviewNoOpToggle extends Lambda implements Function1 {
    public static final ChipPreviewNoOpToggle INSTANCE = new ChipPreviewNoOpToggle();

    /**
     * A null argument fails when it is unboxed.
     */
    @Override
    public Object invoke(Object selectedArg) {
        invoke(((Boolean) selectedArg).booleanValue());
        return Unit.INSTANCE;
    }

    ChipPreviewNoOpToggle() {
        super(1);
    }

    // Toggle changes are ignored in the preview.
    public final void invoke(boolean selected) {}
}
