/*
 * Supplies one shared two-argument composable body that draws a single card header with fixed
 * sample labels and the success chip type. ComposableSingletons$CardHeaderKt wraps INSTANCE under
 * the same key this body passes to traceEventStart.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Preview content for the card header.
 */
final class CardHeaderPreviewContent extends Lambda implements Function2 {
    public static final CardHeaderPreviewContent INSTANCE = new CardHeaderPreviewContent();

    /**
     * Unboxes the composer and the change flags, runs the typed invoke, and always returns Unit.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when the flags masked with 0xb equal 2 and the composer allows skipping: changed 6
        // gives 6 & 0xb = 2 and skips, while changed 3 gives 3 and draws.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2047965698, changed, -1,
                        "co.fendetor.composeds.molecules.ComposableSingletons$CardHeaderKt.lambda-1.<anonymous> (CardHeader.kt:60)");
            }
            CardHeaderKt.CardHeader_bB4TO14("Title", 0L, 0, "Big Label", "Little Label", 0L, "Top Label",
                    Chip.TypeChip.Success, null, 0L, 0L, null, composer, 14183430, 0, 3878);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    CardHeaderPreviewContent() {
        super(2);
    }
}
