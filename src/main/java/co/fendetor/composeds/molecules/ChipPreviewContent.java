/*
 * Draws a sample column of chip variants: a success chip, a micro and a bold-title large chip, and
 * a toggle chip whose callback does nothing. The typed invoke opens a replaceable group for the
 * column and reads density, layout direction and view configuration from the composition. It then
 * creates or reuses a layout node, writes those values and a measure policy into it, and emits the
 * four chips inside the node's content group. Groups and the node close in the reverse order they
 * were opened, so each start call must keep its matching end call.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Preview content showing the chip variants in a column.
 */
final class ChipPreviewContent extends Lambda implements Function2 {
    public static final ChipPreviewContent INSTANCE = new ChipPreviewContent();

    /**
     * Unboxes both arguments for the typed invoke; an argument of the wrong type fails in the
     * cast.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the group when the flags masked with 0xb equal 2 and the composer may skip;
        // changed 10 gives 10 & 0xb = 10, so the column is drawn.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1801957085, changed, -1,
                        "co.fendetor.composeds.molecules.ComposableSingletons$ChipKt.lambda-1.<anonymous> (Chip.kt:203)");
            }
            // Space-around spreads the leftover column height evenly around the chips, with
            // half-size gaps before the first chip and after the last.
            Arrangement.Vertical spaceAround = (Arrangement.Vertical) Arrangement.INSTANCE.getSpaceAround();
            composer.startReplaceableGroup(-483455358);
            ComposerKt.sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo");
            Modifier modifier = (Modifier) Modifier.Companion_2;
            // The measure policy combines that arrangement with start alignment for the chips.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(spaceAround, Alignment.Companion_2.getStart(), composer,
                    6);
            composer.startReplaceableGroup(-1323940314);
            ComposerKt.sourceInformation(composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh");
            // Each composition local is read with consume between source-information markers;
            // layout direction and view configuration below follow the same pattern.
            CompositionLocal<Density> localDensity = (CompositionLocal) CompositionLocalsKt.getLocalDensity();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object consumedDensity = composer.consume(localDensity);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Density density = (Density) consumedDensity;
            CompositionLocal<LayoutDirection> localLayoutDirection = (CompositionLocal) CompositionLocalsKt.getLocalLayoutDirection();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object consumedDirection = composer.consume(localLayoutDirection);
            ComposerKt.sourceInformationMarkerEnd(composer);
            LayoutDirection direction = (LayoutDirection) consumedDirection;
            CompositionLocal<ViewConfiguration> localViewConfiguration = (CompositionLocal) CompositionLocalsKt.getLocalViewConfiguration();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object consumedConfiguration = composer.consume(localViewConfiguration);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ViewConfiguration configuration = (ViewConfiguration) consumedConfiguration;
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion_2.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            // Calls invalidApplier unless the composer has an Applier, before any node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new UI node is built from the constructor; on recomposition the
            // existing node is used instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updaterComposer = Updater.constructor_impl(composer);
            // Each set call writes its value through the matching ComposeUiNode setter when the
            // node is new or the value differs from the remembered one.
            Updater.set_impl_2(updaterComposer, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updaterComposer, density, ComposeUiNode.Companion_2.getSetDensity());
            Updater.set_impl_2(updaterComposer, direction, ComposeUiNode.Companion_2.getSetLayoutDirection());
            Updater.set_impl_2(updaterComposer, configuration, ComposeUiNode.Companion_2.getSetViewConfiguration());
            composer.enableReusing();
            // Applies the materialized form of the plain Modifier to the node before its children
            // are emitted.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ComposerKt.sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo");
            ColumnScope scope = (ColumnScope) ColumnScopeInstance.INSTANCE;
            // Chips are emitted in call order, so they stack top to bottom as success, micro, bold
            // title, toggle.
            Chip.INSTANCE.Success("success", composer, 54);
            ChipLarge.INSTANCE.Micro_4oaEEMA(null, co.fendetor.composeds.R.drawable.ic_fav_train, 0L, "micro", null, false,
                    composer, 1575936, 53);
            ChipLarge.INSTANCE.TitleBold_4oaEEMA(null, co.fendetor.composeds.R.drawable.ic_fav_train, 0L, "large", null,
                    false, composer, 1575936, 53);
            // The toggle receives the no-op callback, so selection changes are dropped by this
            // preview.
            ChipKt.ChipToggle_X8sEFg8(null, co.fendetor.composeds.R.drawable.ic_fav_train, 0L, "toggle", null, false, false,
                    (Function1) ChipPreviewNoOpToggle.INSTANCE, composer, 12585984, 117);
            // Closing mirrors opening: the content marker and group first, then the node, the
            // layout group and the column group.
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ChipPreviewContent() {
        super(2);
    }
}
