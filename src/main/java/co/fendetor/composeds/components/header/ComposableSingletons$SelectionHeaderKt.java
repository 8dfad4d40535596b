/*
 * Keeps two composable lambdas as static singletons, so they are created once and reused across
 * compositions. The second renders SelectionHeader with two drawable resources and null for its
 * other nullable arguments, passing the first, which emits nothing, as the header's box content.
 * Each lambda is registered through ComposableLambdaKt under a fixed integer key, and the getters
 * return the stored fields.
 */
package co.fendetor.composeds.components.header;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import co.fendetor.composeds.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SelectionHeaderKt {
    /**
     * Initialized before the lambda fields; lambda_2 reads lambda_1 through it only when it runs,
     * after class initialization has finished.
     */
    public static final ComposableSingletons$SelectionHeaderKt INSTANCE = new ComposableSingletons$SelectionHeaderKt();

    // Empty content slot used by the preview header
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(1303739078,
            false, (Function3<BoxScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                // Skips all work when the masked change flags equal 16 and the composer allows
                // skipping; otherwise it runs the body.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are each guarded, so they do nothing unless a trace is
                    // in progress; the trace key matches the one given to
                    // composableLambdaInstance.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1303739078, changed, -1,
                                "co.fendetor.composeds.components.header.ComposableSingletons$SelectionHeaderKt.lambda-1.<anonymous> (SelectionHeader.kt:85)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    // Header with sample icons and empty content
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(-23432969,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-23432969, changed, -1,
                                "co.fendetor.composeds.components.header.ComposableSingletons$SelectionHeaderKt.lambda-2.<anonymous> (SelectionHeader.kt:84)");
                    }
                    // Only the two drawables and lambda_1 are supplied; the other header arguments
                    // are null.
                    SelectionHeaderKt.SelectionHeader(null, R.drawable.ic_car2go_car, R.drawable.ic_car2go, null, null, null,
                            INSTANCE.getLambda_1$composeds_third(), composer, 1572864, 57);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_1$composeds_third() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$composeds_third() {
        return lambda_2;
    }
}
