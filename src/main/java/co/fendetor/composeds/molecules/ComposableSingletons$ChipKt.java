/*
 * Keeps the chip preview body in a static composable lambda built once under key -1801957085,
 * which that body also uses for tracing; the getter returns the field.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ChipKt {
    public static final ComposableSingletons$ChipKt INSTANCE = new ComposableSingletons$ChipKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1801957085,
            false, ChipPreviewContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$composeds_third() {
        return lambda_1;
    }
}
