/*
 * Producer actions on the owner's model that act only when it is a SheetScreenModel: kind 0
 * dismisses its bottomSheet, and any other kind calls ScreenModel.launchAction with
 * ActionLambda(7) and false.
 */
package app.ui.screen

import actions.ActionLambda
import kotlin.Unit
import callbacks.Producer
import model.ScreenModel
import sheet.SheetScreenModel
import state.ParcelStateManager

class SheetActionLambda(
    val owner: ParcelStateManager,
    val kind: Int,
) : Producer {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null model fails the is check, so in that case both kinds do nothing and just
                // return Unit.
                val model = owner.model as ScreenModel?
                if (model is SheetScreenModel) {
                    model.bottomSheet.dismiss()
                }
                return Unit
            }

            else -> {
                val model = owner.model as ScreenModel?
                if (model is SheetScreenModel) {
                    // The last argument is the default-argument mask.
                    ScreenModel.launchAction(ActionLambda(7), false, 3)
                }
                return Unit
            }
        }
    }
}
