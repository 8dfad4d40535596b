/*
 * Draws three selection-content variants stacked in a top-arranged, start-aligned column: text
 * only, text with an icon third line, and a first line followed by three icon-and-label triples.
 * The typed invoke skips when allowed; otherwise it opens the column group and reads density,
 * layout direction and view configuration. It then creates or reuses the layout node, writes those
 * values and the measure policy into it, and emits the variants inside the node's content group.
 * Each start call has a matching end call, closed in reverse order.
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import co.fendetor.composeds.theme.DSTheme;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Preview content showing the selection content variants in a column.
 */
final class SelectionContentPreviewContent extends Lambda implements Function2 {
    public static final SelectionContentPreviewContent INSTANCE = new SelectionContentPreviewContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Casts and unboxes the arguments, then returns Unit whatever the body drew.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when the flags masked with 0xb equal 2 and the composer may skip: changed 6 gives
        // 6 & 0xb = 2 and skips, while changed 7 gives 3 and draws.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by isTraceInProgress and use the key this
            // lambda is registered under.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882632771, changed, -1,
                        "co.fendetor.composeds.molecules.ComposableSingletons$SelectionContentKt.lambda-1.<anonymous> (SelectionContent.kt:157)");
            }
            composer.startReplaceableGroup(-483455358);
            ComposerKt.sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo");
            Modifier modifier = (Modifier) Modifier.Companion_2;
            // Top arrangement with start alignment packs the variants at the top-left of the
            // column in left-to-right layouts.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion_2.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            ComposerKt.sourceInformation(composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh");
            // Each composition local is read with consume between source-information markers, and
            // the three values are written to the node further down.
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
            // Calls invalidApplier unless the composer has an Applier, before the node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new UI node is built from the constructor; on recomposition the
            // existing node is used.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each set call writes its value through the matching ComposeUiNode setter when the
            // node is new or the value differs from the remembered one.
            Composer updaterComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(updaterComposer, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updaterComposer, density, ComposeUiNode.Companion_2.getSetDensity());
            Updater.set_impl_2(updaterComposer, direction, ComposeUiNode.Companion_2.getSetLayoutDirection());
            Updater.set_impl_2(updaterComposer, configuration, ComposeUiNode.Companion_2.getSetViewConfiguration());
            composer.enableReusing();
            // Applies the materialized plain Modifier to the node before the variants are emitted
            // as its children.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ComposerKt.sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo");
            ColumnScope scope = (ColumnScope) ColumnScopeInstance.INSTANCE;
            // JustText receives only the two lines; the remaining slots are left as null and 0L.
            SelectionContent.INSTANCE.JustText_oYZfOzg("First line", "Second line", null, 0L, 0L, 0L, composer, 1572918,
                    60);
            // The Triple carries the drawable id, the third-line text and a null third element for
            // this variant's icon line.
            SelectionContent.INSTANCE.IconThirdLine_oYZfOzg("First line", "Second line",
                    new Triple<>(co.fendetor.composeds.R.drawable.ic_urbi, "Third line", null), 0L, 0L, 0L, composer,
                    1573430, 56);
            // The list holds three icon-and-label triples; only the one labelled "10" carries a
            // colour, the theme's error colour boxed into Color, and the other two pass null.
            SelectionContent.INSTANCE.IconsSecondLine_oYZfOzg("First line",
                    CollectionsKt.listOf(new Triple[]{new Triple(Integer.valueOf(co.fendetor.composeds.R.drawable.ic_urbi),
                    "10", Color.box_impl(DSTheme.INSTANCE.getColors(composer, 6).getError_0d7_KjU())),
                    new Triple(Integer.valueOf(co.fendetor.composeds.R.drawable.ic_urbi), "11", null),
                    new Triple(Integer.valueOf(co.fendetor.composeds.R.drawable.ic_urbi), "12", null)}), null, 0L, 0L, 0L,
                    composer, 1572870, 60);
            // Closing mirrors opening: the content marker and group first, then the node, the
            // layout group and the column group.
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Ends the trace section only while a trace is in progress, matching the guarded start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    SelectionContentPreviewContent() {
        super(2);
    }
}
