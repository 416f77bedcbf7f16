/*
 * Builds a restart screen as three nested composable levels chosen by kind. The outer level (any
 * kind other than 0 or 1) remembers a factory, builds a PrefsStore from it, stores it in
 * AppPrefs.settings and then composes kind 1 inside the app theme. Kind 1 fills the screen with a
 * surface whose content is kind 0, and kind 0 lays out a column with a message text and an icon
 * button. The button's remembered handler is an ErrorRestartAction of kind 1, which relaunches the
 * launch activity in a new task and exits the process.
 */
package app.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.AppPrefs
import app.prefs.PrefsStore
import assets.Drawables
import buttons.IconButtons
import font.FontWeights
import ir.bravifen.melmevik.ui.error.ShowErrorActivity
import keys.KeyHashes
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnLayout
import layout.Spacers
import material.Surfaces
import material.Texts
import material.Typography
import material.bodyStyle
import material.TypographyLocal
import node.NodeOps
import resources.DrawableResource
import resources.Painters
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.currentCompositionLocalMap
import runtime.end
import runtime.Updaters
import spacing.Gaps
import text.TextAlign
import theme.Themes
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

class ErrorScreenContent(
    val activity: ShowErrorActivity,
    val kind: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        val empty = ComposerDefaults.EMPTY
        when (kind) {
            0 -> {
                // With changed = 6, changed and 3 gives 2, so a skipping composer keeps the
                // previous output via skipToGroupEnd; with changed = 0 the result is 0 and the
                // body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = Modifier.fillMaxSize()

                    // Column node: measure policy, node creation, then the node's properties
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(
                        Arrangements.center, Alignments.centerHorizontally, composer, 54
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    // A new column node is created only on insertion; otherwise the existing node
                    // is reused and its properties are refreshed below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeOps.setCompositionLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeOps.setModifier)

                    Spacers.spacer(composer, ColumnContentScope.remainingSpace(ColumnContentScope.INSTANCE))
                    val modifier = EmptyModifier.INSTANCE
                    val messageModifier = modifier.padding(16.dp)
                    // The Typography is read from TypographyLocal via consume; the cast throws
                    // ClassCastException if that local holds another type.
                    val messageStyle = (composer.consume(TypographyLocal.LOCAL) as Typography).bodyStyle
                    Texts.text(
                        "\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f",
                        messageModifier, 0L, 0L, FontWeights.emphasis, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                        messageStyle, composer, 196662, 0, 64988
                    )
                    Gaps.verticalGap(16, composer, 6, 0)
                    val icon = Painters.painterResource(Drawables.restartIcon.value as DrawableResource, composer, 0)
                    val buttonModifier = modifier.width(200.dp)

                    // Remembered restart handler, recreated when the activity changes
                    composer.startReplaceableGroup(-1548218981)
                    // Only the activity is compared, so the handler is rebuilt when a different
                    // activity is passed and reused otherwise.
                    val invalid = composer.changed(activity)
                    var onRestart = composer.rememberedValue()
                    if (invalid || onRestart === empty) {
                        // Kind 1 selects the restart branch of ErrorRestartAction, so pressing the
                        // button starts the launch activity and then ends the process.
                        onRestart = ErrorRestartAction(activity, 1)
                        composer.updateRememberedValue(onRestart)
                    }
                    composer.end(false)

                    IconButtons.iconButton(
                        "\u0627\u062c\u0631\u0627\u06cc \u0645\u062c\u062f\u062f", buttonModifier, icon, false,
                        0L, 0L, 0L, 0L, onRestart as () -> Unit, composer, 54, 504
                    )
                    Gaps.verticalGap(56, composer, 6, 0)
                    // Closes the column node opened by startReusableNode, making the spacer, text,
                    // gaps and button its children.
                    composer.end(true)
                }
            }
            1 -> {
                // When this level is skipped, the surface and the nested kind 0 content are not
                // recomposed from here.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface content is this class with kind 0 and the same activity, wrapped
                    // by composableLambda under a fixed key.
                    Surfaces.surface(
                        Modifier.fillMaxSize(), null, 0L, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.composableLambda(905665496, ErrorScreenContent(activity, 0), composer),
                        composer, 12582918, 126
                    )
                }
            }
            else -> {
                // The operands are swapped, but the test is the same as in the other two levels.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Remembered preferences factory, recreated when the activity changes
                    composer.startReplaceableGroup(945372327)
                    // Only the factory is remembered; each call to it constructs a new PrefsStore,
                    // so remembering it does not cache the store itself.
                    val invalid = composer.changed(activity)
                    var prefsFactory = composer.rememberedValue()
                    if (invalid || prefsFactory === empty) {
                        prefsFactory = ErrorRestartAction(activity, 0)
                        composer.updateRememberedValue(prefsFactory)
                    }
                    composer.end(false)

                    val preferences = lazy(prefsFactory as () -> Any)
                    // lazy is read immediately, so the store is built here and AppPrefs.settings is
                    // assigned on every pass that is not skipped, before the theme is composed.
                    AppPrefs.settings = preferences.value as PrefsStore
                    // Nesting is fixed: this level composes kind 1, which composes kind 0, so the
                    // column content sits inside both the theme and the surface.
                    Themes.appTheme(
                        ComposableLambdas.composableLambda(-1472392557, ErrorScreenContent(activity, 1), composer),
                        composer,
                        6
                    )
                }
            }
        }
    }
}
