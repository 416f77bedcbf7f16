/*
 * Supplies two composable bodies for the address screen, and index picks which one runs. Index 0
 * shows a map centred on the report model's latitude and longitude, but only when
 * SessionHolder.settings is set. Any other index draws a shadowed card whose content is
 * ComposeLambdaHolder.secondLambda. Both branches take the Composer and change flags from the
 * second and third arguments, and skip to the group end when those allow it. Each branch keeps its
 * CenterCallback in a replace group, so the same callback object survives recompositions until
 * scope changes.
 */
package app.contact4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.AddressScreen
import app.common.drawShadowedCard
import app.functions.ComposableLambda
import app.functions.Producer
import app.session.SessionHolder

/**
 * index is fixed at construction. 0 selects the map body and every other value selects the card
 * body. scope supplies both the report model and the callbacks.
 */
class CardContentLambda(
    val scope: AddressScreen,
    val index: Int,
) : ComposableLambda {

    /**
     * p1 is never read. p2 must be a Composer and p3 a Number, or the casts throw
     * ClassCastException. Every path returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When settings is null nothing is drawn, and the call still returns Unit
                    // normally.
                    val mapController = SessionHolder.settings
                    if (mapController != null) {
                        val latitude = scope.getReportModel().latitudeState.doubleValue
                        val longitude = scope.getReportModel().longitudeState.doubleValue
                        composer.startReplaceGroup(-611549932)
                        val scopeChanged = composer.changedInstance(scope)
                        var onCenter = composer.rememberedValue()
                        // rememberedValue returns Composer.Empty on the first composition. A new
                        // CenterCallback is built then, or when scope is a different instance, and
                        // otherwise the remembered one is reused.
                        if (scopeChanged || onCenter === Composer.Empty) {
                            onCenter = CenterCallback(scope, 4)
                            composer.updateRememberedValue(onCenter)
                        }
                        val onCenterCallback = onCenter as Producer
                        composer.endReplaceGroup()
                        mapController.showMap(latitude, longitude, onCenterCallback, composer)
                    }
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // only evaluated; the elevation below is a constant
                    scope.getReportModel()
                    val elevation = 3f
                    composer.startReplaceGroup(1037166348)
                    val scopeChanged = composer.changedInstance(scope)
                    var onClickSlot = composer.rememberedValue()
                    if (scopeChanged || onClickSlot === Composer.Empty) {
                        onClickSlot = CenterCallback(scope, 5)
                        composer.updateRememberedValue(onClickSlot)
                    }
                    val onClick = onClickSlot as Producer
                    composer.endReplaceGroup()
                    val cardContent = ComposeLambdaHolder.secondLambda
                    drawShadowedCard(
                        Modifier,
                        0L,
                        0L,
                        elevation,
                        onClick,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        cardContent,
                        composer,
                        805309446,
                        486
                    )
                }
                return Unit
            }
        }
    }
}
