/*
 * Holds the card header preview body in a static composable lambda created once under key
 * -2047965698, the same key that body traces with. The getter returns the field.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CardHeaderKt {
    public static final ComposableSingletons$CardHeaderKt INSTANCE = new ComposableSingletons$CardHeaderKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-2047965698,
            false, CardHeaderPreviewContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$composeds_third() {
        return lambda_1;
    }
}
