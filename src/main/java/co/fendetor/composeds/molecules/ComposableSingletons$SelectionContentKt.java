/*
 * Keeps the selection content preview body in a static composable lambda built once under key
 * 882632771, matching its trace key. lambda_1 is not final, so the getter returns whatever the
 * field currently holds.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SelectionContentKt {
    public static final ComposableSingletons$SelectionContentKt INSTANCE = new ComposableSingletons$SelectionContentKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(882632771,
            false, SelectionContentPreviewContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$composeds_third() {
        return lambda_1;
    }
}
