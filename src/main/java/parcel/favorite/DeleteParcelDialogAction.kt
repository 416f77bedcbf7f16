/*
 * Callable action that either shows a confirmation dialog for a parcel or sends its delete event
 * right away. The two public constructors differ only in argument order, and that order picks type
 * 0 (show the dialog) or type 1 (send DeleteParcel). The dialog's onDismissAction is a type-1
 * instance, so the dialog path hands off to the send path.
 */
package parcel.favorite

import app.actions.ReturnCashScreen
import app.favourite2.AlmeLinResult
import app.sheet.SuggestDialog

class DeleteParcelDialogAction private constructor(
    private val type: Int,
    private val context: ReturnCashScreen,
    private val parcel: AlmeLinResult,
) : () -> Unit {

    constructor(
        context: ReturnCashScreen,
        parcel: AlmeLinResult
    ) : this(1, context, parcel)

    constructor(
        parcel: AlmeLinResult,
        context: ReturnCashScreen
    ) : this(0, context, parcel)

    override fun invoke() {
        if (this.type != 0) {
            val event = context.viewModel::sendEvent
            val id = parcel.id
            // id!! throws if the parcel has no id.
            event.invoke(DeleteParcel(id!!))
            return
        }
        val suggestDialog = SuggestDialog()
        suggestDialog.title = "حذف بسته"
        suggestDialog.setMessage("آیا بسته را " + this.parcel.displayName + " حذف میکنید؟")
        suggestDialog.label = "حذف"
        suggestDialog.onDismissAction = DeleteParcelDialogAction(this.context, this.parcel)
        suggestDialog.hint = "انصراف"
        suggestDialog.action = null
        suggestDialog.show()
    }
}
