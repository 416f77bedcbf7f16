/*
 * Holds parcel-flow logic on top of the shared ParcelState. parcels mirrors
 * screenData.listParcel.listParcel in a snapshot list that Compose observes, recopied after each
 * change. onEvent handles three events: remove a parcel, validate and insert an inquiry, or build
 * and submit the order. Each network call runs in launch and reports its result as an effect for
 * ParcelEffectHandler. The flow runs ParcelAddEvent, then SuccessInsertInquiryEffect, then
 * ParcelSubmitEvent, then SuccessInsertOrderEffect.
 */
package app.ui.card2

import androidx.compose.runtime.snapshots.SnapshotStateList
import parcel.ParcelState
import app.order.model.ParcelModel
import app.pipeline.SettingSource
import app.pipeline.SubmitRequestBuilder
import toast.ToastType as ErrorKind
import contract.UiEvent
import app.pipeline.insertInquiry
import app.pipeline.submit
import parcel.buildOrder
import parcel.validationError
import toast.ToastFactory
import ui.components.StateStore

class ParcelViewModel(
    val submitRequestBuilder: SubmitRequestBuilder,
    val inquiryRepository: SettingSource,
    val screenData: ParcelState

) : StateStore() {

    /**
     * The snapshot list makes the screen recompose on clear and addAll, which the underlying list
     * would not trigger.
     */
    val parcels = SnapshotStateList<ParcelModel>()

    /**
     * The updatedData argument is ignored, and the list is always rebuilt from screenData.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        parcels.clear()
        parcels.addAll(screenData.listParcel.listParcel)
    }

    override fun createInitialState() =
        ParcelScreenState(
            errorScreen = null, toastMessage = null, isLoading = false
        )

    override fun onEvent(event: UiEvent) {
        // apply makes listParcel, sender and receiver resolve against screenData.
        screenData.apply {
            when (event) {
                is RemoveParcelEvent -> {
                    // remove drops only the first equal parcel; index is not used.
                    listParcel.listParcel.remove(event.parcel)
                    parcels.clear()
                    parcels.addAll(listParcel.listParcel)
                }

                ParcelAddEvent -> {
                    // A non-empty validation message stops the flow and only shows an error toast.
                    if (!listParcel.validationError.isNullOrEmpty()) {
                        val effect = ShowToastEffect(
                            ToastFactory.create(
                                listParcel.validationError!!, ErrorKind.ERROR
                            )
                        )
                        launch { sendEffect(effect) }
                    }

                    else {
                        // buildOrder runs before the launch so that orderInquiryModel is read
                        // afterwards, where `!!` throws if it is still null.
                        listParcel.buildOrder(sender, receiver)
                        launch {
                            sendEffect(SuccessInsertInquiryEffect(inquiryRepository.insertInquiry(listParcel.orderInquiryModel!!)))
                        }
                    }
                }

                ParcelSubmitEvent -> {
                    // The whole screenData is passed in, so the request reflects the state at
                    // event time.
                    val request = listParcel.buildOrderInquiry(this)
                    launch {
                        sendEffect(SuccessInsertOrderEffect(submitRequestBuilder.submit(request)))
                    }
                }
            }
        }
    }


}
