/*
 * Builds a bar surface whose height comes from sizeProvider. Any kind but 0 draws a Surface filled
 * with the palette's surface color, with a rounded(0) shape and an elevation that follows the
 * model's shadowVisible flag; its content is a remembered kind-0 instance. Kind 0 renders
 * BarContent with the owner and the holder's current int.
 */
package app.ui.screen

import androidx.compose.foundation.layout.c_2
import kotlin.Unit
import callbacks.TwoArgCallback
import lambdas.ComposableLambdas
import material.ColorPalette
import material.PaletteLocals
import material.Surfaces
import model.ScreenModel
import runtime.ComposeContext
import runtime.IntHolder
import shapes.RoundedShapes
import state.ParcelStateManager
import ui.ModifierRoot

class ButtonContentLambda(
    val owner: ParcelStateManager,
    val sizeProvider: IntHolder,
    val kind: Int,
) : TwoArgCallback {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposeContext
                // Worked case: changed = 2 gives 2 and 3 = 2, so the content is skipped when the
                // composer allows it. Changed = 0 or 1 always renders.
                if ((((changedArg as Number).toInt() and 3) != 2) || !composer.isSkipping()) {
                    BarContent(owner, sizeProvider.intValue()).render(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as ComposeContext
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val height: Float = sizeProvider.intValue().toFloat()
                    val modifier = c_2.b(c_2.d(ModifierRoot.INSTANCE, height), 1.0f)
                    val color = (composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).surfaceColor
                    val shape = RoundedShapes.rounded(0)
                    // If owner.model is null, the !! throws NullPointerException before the
                    // surface is drawn.
                    val model = (owner.model as ScreenModel?)!!
                    // Elevation 5 while the model asks for a shadow, otherwise 0.
                    Surfaces.surface(modifier, shape, color, 0L, 0f, if (model.shadowVisible.value as Boolean) 5 else 0, null, ComposableLambdas.remember(735009663, ButtonContentLambda(owner, sizeProvider, 0), composer), composer, 0xC00000, 88)
                }
                return Unit
            }
        }
    }
}
