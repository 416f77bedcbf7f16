/*
 * Holds the edit form for one saved favourite parcel. Compose states hold the name, type, jet id,
 * packing status and the weight and value texts. OrderState in the StateStore holds loading, the
 * package selection, the cost text and the section renderer. SettingParcel loads a favourite into
 * both, the ChangeType events edit them, and ChangeTypeClose rebuilds an AlmeLinModel from the
 * Compose states and hands it to ParcelEffect. Lookups by jet id read packageTypeResponse from the
 * current state, so they find nothing until that field is filled.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf
import app.favourite.AlmeLinModel
import app.packages.PackageListRenderer as OptionsSection
import app.packages.PackageHintRenderer as SummarySection
import app.parcel2.state.ParcelStateManager
import app.sheet.SuggestObject
import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import usecase.ParcelEditorUseCase as ReviewRequest
import usecase.FormRepository as MessageRequest
import usecase.ParcelEditorDaoUseCase as NotificationLoader
import app.packages.PackageHintRenderer as EventListItem
import renlerel.ParcelType as PackageType
import app.tasks.ParcelEffect
import app.tasks.TypeEffect
import contract.UiEvent
import ui.components.StateStore
import ui.components.dispatch
import ui.components.setState
import ui.components.state

class AlmeLinViewModel(
    val parcelUseCase: ReviewRequest,
    val favouriteUseCase: MessageRequest,
    val packageUseCase: NotificationLoader
) : StateStore() {

    /**
     * Only SettingParcel assigns this. If ChangeTypeClose, ChangeTypeNeedPack or ChangeTypePackage
     * runs before it, UninitializedPropertyAccessException is thrown.
     */
    lateinit var almeLinModel: AlmeLinModel

    /**
     * These form values live outside OrderState, so setState never touches them.
     */
    val parcelCode = mutableStateOf("")
    /**
     * SettingParcel and ChangeTypeClose use these four states as follows. receiverName and
     * senderName hold the package weight and value. receiverPhone and senderPhone hold the
     * envelope weight and value.
     */
    val receiverName = mutableStateOf(WeightPackage(""))
    val receiverPhone = mutableStateOf(WeightEnvelope(""))
    val senderName = mutableStateOf(ValuePackage(""))
    val senderPhone = mutableStateOf(ValueEnvelope(""))

    val packageJetId = mutableStateOf("")
    /**
     * ChangeTypeNeedPack writes "1" when packing is needed and "3" when it is not. The default "1"
     * matches isPackageNeedToPack = true in the initial state.
     */
    val status = mutableStateOf("1")
    val parcelType = mutableStateOf(PackageType.PACKAGE)

    override fun onStart() {
        dispatch(ReloadEvent)
    }

    override fun createInitialState(): OrderState = OrderState(
        errorScreen = null, isLoading = true, toastMessage = null, isPackageSelected = false,
        isPackageNeedToPack = true, selectedPackageParcel = null, packageCostText = null,
        packageTypeResponse = null, packageValidationResponse = null,
        stateParcelManager = ParcelStateManager()
    )


    override fun onEvent(event: UiEvent) {
        when(event) {

            is SettingParcel -> {
                almeLinModel = event.parcel
                almeLinModel.resetParcelId(event.parcel.parcel?.packageJetId)
                // valueOf throws IllegalArgumentException when the stored type string names no
                // PackageType constant.
                almeLinModel.parcelType = PackageType.valueOf(event.parcel.parcel?.parcelType ?: "")
                parcelCode.value = almeLinModel.displayName
                status.value = almeLinModel.needPacking
                // The !! throws NullPointerException when the model has no packageJetId.
                packageJetId.value = almeLinModel.packageJetId!!
                parcelType.value = PackageType.valueOf(almeLinModel.parcelType!!.code)
                val parcelStateManager = ParcelStateManager()
                // PACKAGE gets SummarySection and fills the package weight and value. Any other
                // type gets OptionsSection and fills the envelope pair. Whichever pair is not
                // filled keeps its previous text.
                if (parcelType.value == PackageType.PACKAGE) {
                    parcelStateManager.value = SummarySection()
                    receiverName.value = WeightPackage(almeLinModel.parcel?.weight ?: "")
                    senderName.value = ValuePackage(almeLinModel.parcel?.value ?: "")
                } else {
                    parcelStateManager.value = OptionsSection()
                    receiverPhone.value = WeightEnvelope(almeLinModel.parcel?.weight ?: "")
                    senderPhone.value = ValueEnvelope(almeLinModel.parcel?.value ?: "")
                }

                var suggest: SuggestObject? = null
                var params: String? = null
                // The lookup runs only when packing is needed. Example: with status "1" and jet id
                // "J7", the first item with jetId "J7" gives the title from its caption (or a
                // fixed fallback), the id as a Long, and the cost text. No response or no match
                // leaves both values null.
                if (status.value == "1") {
                   val suggestList = (state.value as OrderState).packageTypeResponse?.items?.firstOrNull { it.jetId == packageJetId.value }
                    if (suggestList !=null) {
                        suggest = SuggestObject(
                            title = suggestList.caption ?: "ثبت نشده",
                            id = suggestList.id.toLong()
                        )

                        params = suggestList.text
                    }
                }

                setState<OrderState> {
                    copy(
                        isPackageNeedToPack = status.value == "1",
                        selectedPackageParcel = suggest,
                        packageCostText = params,
                        stateParcelManager = parcelStateManager
                    )
                }
            }

            ChangeTypeClose -> {
                // The edited favourite keeps the saved one's id, which the update names.
                val model = AlmeLinModel(almeLinModel.id)
                model.update(
                    displayName = parcelCode.value,
                    parcelType = parcelType.value,
                    packageJetId = packageJetId.value,
                    weightPackage = receiverName.value.weight ,
                    weightEnvelope = receiverPhone.value.weight,
                    parcelValuePackage = senderName.value.amount,
                    parcelValueEnvelope = senderPhone.value.amount,
                    needPacking = status.value
                )
                launch(ParcelEffect(this, model, null, 8))
            }

            // onStart dispatches this event, so a ParcelEffect is launched as soon as the store
            // starts.
            ReloadEvent -> launch(ParcelEffect(this, event, null, 7))
            is ChangeTypeText -> {
                setState<OrderState> {
                    copy(packageCostText = event.text)
                }
            }

            SubmitEvent -> launch(TypeEffect(this, null, 3))

            is ChangeTypeNeedPack -> {
                // Clears the jet id, the model's selected type and package weight, and the
                // selection and cost text in state. The four weight and value states are left as
                // they are.
                packageJetId.value = ""
                almeLinModel.selectPackageType = null
                almeLinModel.weightPackage = null
                status.value = if (event.needPack)"1" else "3"
                setState<OrderState> {
                    copy(
                        isPackageNeedToPack = event.needPack,
                        selectedPackageParcel = null,
                        packageCostText = null)
                }
            }

            is ChangeSuggest -> {
                // A suggestion with id 0 clears the jet id. Otherwise the item whose string id
                // equals the suggestion's id supplies jetId, so id 12 matches item "12". No
                // response or no match gives "".
                packageJetId.value = if (event.suggest != null && event.suggest.id == 0L) "" else (state.value as OrderState).packageTypeResponse?.items?.firstOrNull { list-> list.id == event.suggest?.id.toString() }?.jetId ?: ""
                setState<OrderState> {
                    copy(
                        selectedPackageParcel = event.suggest)
                }
            }

            is ChangeTypePackage -> {
                receiverPhone.value = WeightEnvelope("")
                senderName.value = ValuePackage("")
                receiverName.value = WeightPackage("")
                senderPhone.value = ValueEnvelope("")
                packageJetId.value = ""
                // EventListItem and SummarySection alias the same renderer. So this keeps
                // SettingParcel's pairing: that section means PACKAGE, and anything else means
                // ENVELOPE.
                parcelType.value = if (event.type.value is EventListItem) PackageType.PACKAGE else PackageType.ENVELOPE
                // dispatch is called in the middle of this handler, so ChangeTypeNeedPack needs
                // almeLinModel to be already set.
                dispatch(ChangeTypeNeedPack(true))
                dispatch(ChangeSuggest(null))
                setState<OrderState> {
                    copy(
                        selectedPackageParcel = null,
                        packageCostText = null,
                        stateParcelManager = event.type
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

    }
}
