/*
 * Draws one sample icon with a long title, a body, a status label and two colours read from the
 * current DSTheme colours. It uses the same skip and trace wrapper as the other preview bodies,
 * and ComposableSingletons$IconThreeLabelKt wraps its single instance.
 */
package co.fendetor.composeds.molecules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import co.fendetor.composeds.theme.DSTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Preview content for the icon with double label and chip.
 */
final class IconThreeLabelPreviewContent extends Lambda implements Function2 {
    public static final IconThreeLabelPreviewContent INSTANCE = new IconThreeLabelPreviewContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when changed & 0xb equals 2 and the composer may skip; changed
        // 2 skips, while changed 10 gives 10 & 0xb = 10 and draws.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1367763668, changed, -1,
                        "co.fendetor.composeds.molecules.ComposableSingletons$IconThreeLabelKt.lambda-1.<anonymous> (IconThreeLabel.kt:76)");
            }
            // Both colour arguments come from the same theme colour getter, so the two colours
            // always match.
            IconThreeLabel.INSTANCE.IconDoubleLabelAndChip_HuyU5nQ(null, "Title very very very large", "Body", "Status",
                    DSTheme.INSTANCE.getColors(composer, 6).getUma_0d7_KjU(),
                    DSTheme.INSTANCE.getColors(composer, 6).getUma_0d7_KjU(), co.fendetor.composeds.R.drawable.ic_fav_train,
                    null, null, composer, 805309872, 385);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    IconThreeLabelPreviewContent() {
        super(2);
    }
}
