package app.ui.card2

import androidx.compose.runtime.snapshots.SnapshotStateList
import parcel.ListParcelScreenData
import app.order.model.ParcelModel
import app.pipeline.SettingSource
import app.pipeline.SubmitRequestBuilder
import app.support.ErrorKind
import app.ui4.UiHelpers
import ui.components.StateStore

class ParcelViewModel(
    val submitRequestBuilder: SubmitRequestBuilder,
    val inquiryRepository: SettingSource,
    val screenData: ListParcelScreenData

) : StateStore<ParcelScreenState, ParcelEvent, ViewEffect>() {

    /**
     * Snapshot list so Compose redraws the list and button state when parcels change.
     */
    val parcels = SnapshotStateList<ParcelModel>()

    override fun onDataUpdated(updatedData: List<*>) {
        parcels.clear()
        // Always a full resync from screenData rather than applying the update list.
        parcels.addAll(screenData.listParcel.parcels)
    }

    override fun createInitialState() =
        ParcelScreenState(
            errorScreen = null, toastMessage = null, isLoading = false
        )

    override fun handleEvent(event: ParcelEvent) {
        screenData.apply {
            when (event) {
                is RemoveParcelEvent -> {
                    // Removes the first equal parcel, so with duplicates only one copy goes; the
                    // mirror list is then rebuilt to match.
                    listParcel.parcels.remove(event.parcel)
                    parcels.clear()
                    parcels.addAll(listParcel.parcels)
                }

                ParcelAddEvent -> {
                    // A pending validation error stops the flow with a toast and no request is
                    // sent.
                    if (!listParcel.validationError.isNullOrEmpty()) {
                        val effect = ShowToastEffect(
                            UiHelpers.createToast(
                                listParcel.validationError!!, ErrorKind.ERROR
                            )
                        )
                        launch { sendEffect(effect) }
                    }

                    else {
                        // Builds the order first because the inquiry below needs listParcel.order
                        // to be set.
                        listParcel.buildOrder(senderScreenData, receiverScreenData)
                        launch {
                            sendEffect(SuccessInsertInquiryEffect(inquiryRepository.insertInquiry(listParcel.order!!)))
                        }
                    }
                }

                ParcelSubmitEvent -> {
                    // The request is built synchronously from the current screen data before the
                    // coroutine starts, so later edits do not change it.
                    val request = listParcel.createRequest(this)
                    launch {
                        sendEffect(SuccessInsertOrderEffect(submitRequestBuilder.submit(request)))
                    }
                }
            }
        }
    }


}
