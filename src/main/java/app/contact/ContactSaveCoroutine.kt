/*
 * Validates the contact fields held by ContactViewModel and, if they pass, sends an
 * InsertSecondReceiverOrderRequest for the order through the API client that matches kind. It then
 * collects the resulting flow with a ContactSaveCollector tagged with the same kind. Kinds 1 to 4
 * check the name first, then the mobile, and for kinds 1 and 4 the plate. The first check that
 * fails replaces the network call with an error flow, so a validation failure and a server reply
 * reach the collector by the same route. The view model's order must be set before invoke runs,
 * since every branch reads its id.
 */
package app.contact

import app.api.ApiConstants
import app.changedestination.request.InsertSecondReceiverOrderRequest
import app.changedestination.request.InsertSecondReceiverOrderRequestItem
import app.messages.nameErrorMessage
import app.text.isInvalidMobile
import app.text.isValidName
import app.util.errorFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Sends the second receiver of the order for one contact type (picked by kind) and collects the result.
class ContactSaveCoroutine(
  @JvmField val viewModel: ContactViewModel,
  @JvmField val event: ErrorEvent,
  @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
  /**
   * Each branch reads the view model's state once at its start, so edits made while the request
   * runs do not change what is sent. collectLatest suspends until the flow completes and cancels
   * the collector's work on a value when a newer value arrives.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    when (this.kind) {
      // MY_SELF sends only the order id and the type tag, with every contact field null, so none
      // of the form fields is validated.
      0 -> {
        val id = viewModel.order.id
        val result = viewModel.myselfApi.source.client.execute(
          InsertSecondReceiverOrderRequest(
            ApiConstants.method,
            InsertSecondReceiverOrderRequestItem(id, null, null, null, null, null, "MYSELF")
          ),
          ApiConstants.endpoint
        )
        result.collectLatest(ContactSaveCollector(viewModel, event, 0))
        return
      }

      1 -> {
        val id = viewModel.order.id
        val name = viewModel.fullName.value
        val mobile = viewModel.mobile.value
        val plate = viewModel.plate.value
        // Checks run in a fixed order and only the first failure is reported; for example, a valid
        // name with a bad mobile and an empty plate yields only the mobile message.
        val result = if (!isValidName(name)) {
          errorFlow(nameErrorMessage(name))
        } else if (isInvalidMobile(mobile)) {
          errorFlow("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else if (plate.isEmpty()) {
          errorFlow("\u067e\u0644\u0627\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else {
          viewModel.neighborApi.source.client.execute(
            InsertSecondReceiverOrderRequest(
              ApiConstants.method,
              InsertSecondReceiverOrderRequestItem(id, null, null, name, plate, mobile, "NEIGHBOR")
            ),
            ApiConstants.endpoint
          )
        }
        result.collectLatest(ContactSaveCollector(viewModel, event, 1))
        return
      }

      // Family and guard differ only in their client and type tag; both send a null plate and null
      // coordinates, even when plate holds text.
      2 -> {
        val id = viewModel.order.id
        val name = viewModel.fullName.value
        val mobile = viewModel.mobile.value
        val result = if (!isValidName(name)) {
          errorFlow(nameErrorMessage(name))
        } else if (isInvalidMobile(mobile)) {
          errorFlow("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else {
          viewModel.familyApi.source.client.execute(
            InsertSecondReceiverOrderRequest(
              ApiConstants.method,
              InsertSecondReceiverOrderRequestItem(id, null, null, name, null, mobile, "FAMILY")
            ),
            ApiConstants.endpoint
          )
        }
        result.collectLatest(ContactSaveCollector(viewModel, event, 2))
        return
      }

      3 -> {
        val id = viewModel.order.id
        val name = viewModel.fullName.value
        val mobile = viewModel.mobile.value
        val result = if (!isValidName(name)) {
          errorFlow(nameErrorMessage(name))
        } else if (isInvalidMobile(mobile)) {
          errorFlow("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else {
          viewModel.guardApi.source.client.execute(
            InsertSecondReceiverOrderRequest(
              ApiConstants.method,
              InsertSecondReceiverOrderRequestItem(id, null, null, name, null, mobile, "GUARD")
            ),
            ApiConstants.endpoint
          )
        }
        result.collectLatest(ContactSaveCollector(viewModel, event, 3))
        return
      }

      else -> {
        // STORE is the only type that sends coordinates, read from the view model, which hold the
        // order's location after onStart unless changed since.
        val id = viewModel.order.id
        // Any kind other than 0 to 3 lands here, not only 4, and the collector is still tagged 4.
        val name = viewModel.fullName.value
        val mobile = viewModel.mobile.value
        val plate = viewModel.plate.value
        val latitude = viewModel.latitude.value
        val longitude = viewModel.longitude.value
        val result = if (!isValidName(name)) {
          errorFlow(nameErrorMessage(name))
        } else if (isInvalidMobile(mobile)) {
          errorFlow("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else if (plate.isEmpty()) {
          errorFlow("\u067e\u0644\u0627\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
        } else {
          viewModel.storeApi.source.client.execute(
            InsertSecondReceiverOrderRequest(
              ApiConstants.method,
              InsertSecondReceiverOrderRequestItem(id, latitude, longitude, name, plate, mobile, "STORE")
            ),
            ApiConstants.endpoint
          )
        }
        result.collectLatest(ContactSaveCollector(viewModel, event, 4))
        return
      }
    }
  }
}
