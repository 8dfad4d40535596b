/*
 * Holds the icon-with-labels preview body in a static composable lambda created once under key
 * 1367763668, the same key that body passes when tracing. The getter returns the field.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$IconThreeLabelKt {
    public static final ComposableSingletons$IconThreeLabelKt INSTANCE = new ComposableSingletons$IconThreeLabelKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1367763668,
            false, IconThreeLabelPreviewContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$composeds_third() {
        return lambda_1;
    }
}
