package app.ui.components

import androidx.compose.runtime.mutableStateOf
import app.favourite.AlmeLinModel
import app.packages2.OptionsSection
import app.packages2.SummarySection
import app.state.ParcelStateManager
import app.sheet.SuggestObject
import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import app.pipeline.ReviewRequest
import app.pipeline.MessageRequest
import app.pipeline.NotificationLoader
import app.renlerel.EventListItem
import app.renlerel.PackageType
import app.tasks.ParcelEffect
import app.tasks.TypeEffect
import ui.components.StateStore

class AlmeLinViewModel(
    val parcelUseCase: ReviewRequest,
    val favouriteUseCase: MessageRequest,
    val packageUseCase: NotificationLoader
) : StateStore<ChangeType, AlmeLinState>() {

    /**
     * Set only by SettingParcel; ChangeTypeNeedPack before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var almeLinModel: AlmeLinModel

    val parcelCode = mutableStateOf("")
    val receiverName = mutableStateOf(WeightPackage(""))
    val receiverPhone = mutableStateOf(WeightEnvelope(""))
    val senderName = mutableStateOf(ValuePackage(""))
    val senderPhone = mutableStateOf(ValueEnvelope(""))

    init {
        // a state is created here but never kept
        mutableStateOf("")
    }

    val packageJetId = mutableStateOf("")
    /**
     * Packing status held as a string: "1" means packing is needed and ChangeTypeNeedPack(false)
     * sets "3".
     */
    val status = mutableStateOf("1")
    val parcelType = mutableStateOf(PackageType.PACKAGE)

    override fun onStart() {
        dispatch(ReloadEvent)
    }

    override fun createInitialState(): AlmeLinState = AlmeLinState(
        isLoading = true,
        needPack = true,
        parcelStateManager = ParcelStateManager()
    )


    override fun onEvent(event: ChangeType) {
        when(event) {

            is SettingParcel -> {
                almeLinModel = event.parcel
                almeLinModel.resetParcelId(event.parcel.parcel?.packageJetId)
                // An absent parcelType becomes "", which valueOf rejects with
                // IllegalArgumentException.
                almeLinModel.parcelType = PackageType.valueOf(event.parcel.parcel?.parcelType ?: "")
                parcelCode.value = almeLinModel.displayName
                status.value = almeLinModel.needPacking
                packageJetId.value = almeLinModel.packageJetId
                parcelType.value = PackageType.valueOf(almeLinModel.parcelType.typeName)
                val parcelStateManager = ParcelStateManager()
                // Packages fill the weight and value fields of receiverName and senderName, while
                // envelopes fill receiverPhone and senderPhone; the other pair keeps its old
                // value.
                if (parcelType.value == PackageType.PACKAGE) {
                    parcelStateManager.kind = SummarySection()
                    receiverName.value = WeightPackage(almeLinModel.parcel?.weight ?: "")
                    senderName.value = ValuePackage(almeLinModel.parcel?.value ?: "")
                } else {
                    parcelStateManager.kind = OptionsSection()
                    receiverPhone.value = WeightEnvelope(almeLinModel.parcel?.weight ?: "")
                    senderPhone.value = ValueEnvelope(almeLinModel.parcel?.value ?: "")
                }

                var suggest: SuggestObject? = null
                var params: String? = null
                if (status.value == "1") {
                   // A suggestion is only restored when packing is needed and the saved jetId
                   // matches a loaded package type; if package types have not loaded yet, it stays
                   // null.
                   val suggestList = state.value.packageTypes?.items?.firstOrNull { it.jetId == packageJetId.value }
                    if (suggestList !=null) {
                        suggest = SuggestObject(
                            title = suggestList.caption ?: "ثبت نشده",
                            id = suggestList.id.toLong()
                        )

                        params = suggestList.text
                    }
                }

                setState {
                    copy(
                        needPack = status.value == "1",
                        suggest = suggest,
                        description = params,
                        parcelStateManager = parcelStateManager
                    )
                }
            }

            ChangeTypeClose -> {
                val model = AlmeLinModel()
                // The field pairs map onto weight, width, height and length in the order they are
                // given here, whatever their names suggest.
                model.update(
                    displayName = parcelCode.value,
                    parcelType = parcelType.value,
                    packageJetId = packageJetId.value,
                    weight = receiverName.value.weight ,
                    width = receiverPhone.value.value,
                    height = senderName.value.amount,
                    length = senderPhone.value.amount,
                    needPacking = status.value
                )
                launch(ParcelEffect(this, model, null, 8))
            }

            ReloadEvent -> launch(ParcelEffect(this, event, null, 7))
            is ChangeTypeText -> {
                setState {
                    copy(description = event.text)
                }
            }

            SubmitEvent -> launch(TypeEffect(this, null, 3))

            is ChangeTypeNeedPack -> {
                packageJetId.value = ""
                almeLinModel.selectPackageType = null
                almeLinModel.weightPackage = null
                // Changing the packing choice clears the selected package, so the suggestion text
                // from before does not carry over.
                status.value = if (event.needPack)"1" else "3"
                setState {
                    copy(
                        needPack = event.needPack,
                        description = null)
                }
            }

            is ChangeSuggest -> {
                // A suggestion with id 0 or no match clears the jetId, and a null suggestion
                // matches nothing, so it gives "" as well.
                packageJetId.value = if (event.suggest != null && event.suggest.id == 0L) "" else state.value.packageTypes?.items?.firstOrNull { list-> list.id == event.suggest?.id.toString() }?.jetId ?: ""
                setState {
                    copy(
                        suggest = event.suggest)
                }
            }

            is ChangeTypePackage -> {
                // Switching parcel kind clears all four size fields and then resets to packing
                // needed with no suggestion.
                receiverPhone.value = WeightEnvelope("")
                senderName.value = ValuePackage("")
                receiverName.value = WeightPackage("")
                senderPhone.value = ValueEnvelope("")
                packageJetId.value = ""
                parcelType.value = if (event.parcel.currentKind() is EventListItem) PackageType.PACKAGE else PackageType.ENVELOPE
                // dispatch is called in the middle of this handler, so ChangeTypeNeedPack needs
                // almeLinModel to be already set.
                dispatch(ChangeTypeNeedPack(true))
                dispatch(ChangeSuggest(null))
                setState {
                    copy(
                        suggest = null,
                        description = null,
                        parcelStateManager = event.parcel
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

    }
}
