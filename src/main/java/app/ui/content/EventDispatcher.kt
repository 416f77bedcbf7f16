package app.ui.content

import app.checkout.SelectTypePayment
import app.checkout.AddressScreen
import app.validation.input.SelriMex

class EventDispatcher(
	private val host: AddressScreen,
	private val kind: Int,
) : (String) -> Unit {
	// kind 0 sends the text as a payment type event, any other kind stores it as a credit value
	override fun invoke(it: String) {
		// Only kind 0 selects a payment type; any other kind, negative included, replaces the
		// selriMex value held by the host's storeModel.
		when (kind) {
			0 -> host.onEvent(SelectTypePayment(it))
			else -> host.storeModel.selriMex.value = SelriMex(it)
		}
	}
}
