package app.ui.screen

import actions.ActionLambda
import base.VoidResult
import callbacks.Producer
import model.ScreenModel
import sheet.SheetScreenModel
import state.ParcelStateManager

/**
 * Sheet actions run only when the owner's model is a SheetScreenModel. For any other model,
 * including null, they do nothing.
 */
class SheetActionLambda(
    val owner: ParcelStateManager,
    val kind: Int,
) : Producer {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val model = owner.model as ScreenModel?
                if (model is SheetScreenModel) {
                    // Kind 0 dismisses the model's bottom sheet.
                    model.bottomSheet.dismiss()
                }
                return VoidResult.INSTANCE
            }

            else -> {
                val model = owner.model as ScreenModel?
                if (model is SheetScreenModel) {
                    // The last argument is the default-argument mask.
                    ScreenModel.launchAction(ActionLambda(7), false, 3)
                }
                return VoidResult.INSTANCE
            }
        }
    }
}
