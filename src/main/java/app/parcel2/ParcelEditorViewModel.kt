/*
 * Keeps the parcel editor's inputs as Compose state and turns each UI event into state changes,
 * navigation or one-shot effects. Field edits land in the mutable state values, and
 * AddParcelAction and ValidateParcel copy them into formData.addParcel through initialize. Either
 * action stops with an error toast when errorMessage is set. On success AddParcelAction writes the
 * parcel into formData.listParcel, at the stored index when editing, and pops the screen. Loads
 * run inside launch and report back as Success effects, or for two of them as ErrorPage carrying
 * the failed event. onStart requests package types and, on first start only, installs a default
 * package selection.
 */
package app.parcel2

import androidx.compose.runtime.mutableStateOf
import ui.components.StateStore
import app.estimate.ui.Navigator
import ui.components.sendEffect
import screen.hideKeyboard
import app.favourite.AlmeLinModel
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import app.validation.input.ValuePackage
import app.validation.input.ValueEnvelope
import renlerel.PackageSelectionHintContent
import renlerel.ParcelType
import app.order.model.ParcelModel
import parcel.ParcelState
import parcel.errorMessage
import route.openParcel
import app.parcel2.state.ParcelStateManager
import toast.ToastType
import usecase.FormRepository
import usecase.HistoryUseCase
import usecase.ParcelEditorDaoUseCase
import usecase.ParcelEditorUseCase
import app.ui.ComposeUtils
import toast.ToastFactory
import ui.components.setState

class ParcelEditorViewModel : StateStore {

    /**
     * Position in formData.listParcel.listParcel of the parcel being edited. UpdateParcel sets it,
     * and AddParcelAction reads it with !! whenever the state says isUpdateParcel, so it must be
     * set before saving in edit mode.
     */
    var index: Int? = null

    val parcelEditorUseCase: ParcelEditorUseCase
    val parcelEditorDaoUseCase: ParcelEditorDaoUseCase
    val formRepository: FormRepository
    val history: HistoryUseCase
    /**
     * Shared form holder: addParcel is the parcel being built, and listParcel holds the list that
     * AddParcelAction writes into.
     */
    val formData: ParcelState

    /**
     * Raw field text passed to initialize: name and tel go in through .weight, while post and
     * weight go in through .amount.
     */
    val name = mutableStateOf(WeightEnvelope(""))
    val tel = mutableStateOf(WeightPackage(""))
    val post = mutableStateOf(ValuePackage(""))
    val weight = mutableStateOf(ValueEnvelope(""))
    val packageName = mutableStateOf("")
    val packageCaption = mutableStateOf("")
    /**
     * Packing status code passed to initialize: "1" when packing is needed, "3" when it is not,
     * and "4" for the shoe-box size.
     */
    val packageStatus = mutableStateOf("1")
    val packageType = mutableStateOf(ParcelType.PACKAGE)
    val load = mutableStateOf(false)
    /**
     * Becomes true only after ValidateParcel passes; nothing in this class sets it back to false.
     */
    val squareSuccess = mutableStateOf(false)

    constructor(
        parcelEditorUseCase: ParcelEditorUseCase,
        parcelEditorDaoUseCase: ParcelEditorDaoUseCase,
        formRepository: FormRepository,
        history: HistoryUseCase,
        formData: ParcelState
    ) : super() {
        this.parcelEditorUseCase = parcelEditorUseCase
        this.parcelEditorDaoUseCase = parcelEditorDaoUseCase
        this.formRepository = formRepository
        this.history = history
        this.formData = formData
    }

    override fun onEvent(event: contract.UiEvent) {
        when (event) {
            is ChangeTypeNeedPackAction -> {
                // Toggling need-to-pack clears the chosen packaging option, its caption and the
                // comment taken from its size, so a stale choice is not saved. Here event.type
                // true gives status "1" and false gives "3".
                packageCaption.value = ""
                val data = formData.addParcel
                data.selectPackageType = null
                data.orderComment = null
                packageStatus.value = if (event.type) "1" else "3"
                setState<ParcelScreenState> { copy(isPackageNeedToPack = event.type) }
            }

            is ChangeTypePackage -> {
                // Changing the parcel type empties all four inputs and the caption. A
                // PackageSelectionHintContent value maps to PACKAGE, and any other value maps to
                // ENVELOPE.
                weight.value = ValueEnvelope("")
                name.value = WeightEnvelope("")
                post.value = ValuePackage("")
                tel.value = WeightPackage("")
                packageCaption.value = ""
                packageType.value =
                    if (event.type.value is PackageSelectionHintContent) ParcelType.PACKAGE else ParcelType.ENVELOPE
                // Re-dispatches through the other branches: need-to-pack goes back to true with
                // status "1", and a null option clears the package selection.
                sendEvent(ChangeTypeNeedPackAction(true))
                sendEvent(SelectPackageEvent(null))
                setState<ParcelScreenState> { copy(stateParcelManager = event.type) }
            }

            is AddParcelAction -> {
                val data = formData.addParcel
                // The form's initialize step assembles the parcel and errorMessage checks it. Save and
                // Validate then read errorMessage right away.
                data.initialize(
                    packageType.value,
                    packageCaption.value,
                    tel.value.weight,
                    name.value.weight,
                    post.value.amount,
                    weight.value.amount,
                    packageStatus.value,
                    data.orderComment
                )
                // A non-empty errorMessage ends the action with an error toast and leaves the list
                // and navigation untouched.
                if (!data.errorMessage.isNullOrEmpty()) {
                    sendEffect {
                        ShowToast(ToastFactory.create(formData.addParcel.errorMessage!!, ToastType.ERROR))
                    }
                    return
                }
                // In edit mode the parcel replaces the one at the stored position
                if ((currentState.value as ParcelScreenState).isUpdateParcel) {
                    // Removing and then inserting at the same index replaces the entry in place.
                    // For example, index 2 in a list of 4 keeps size 4 with the new parcel at 2.
                    formData.listParcel.listParcel.removeAt(index!!)
                    formData.listParcel.listParcel.add(index!!, data.insertOrderModel!!)
                } else {
                    formData.listParcel.listParcel.add(data.insertOrderModel!!)
                }
                formData.listParcel.insertOrderResult = null
                Navigator.pop()
            }

            // Same initialize call and errorMessage check as AddParcelAction, but on success it
            // only raises squareSuccess instead of saving.
            ValidateParcel -> {
                val data = formData.addParcel
                data.initialize(
                    packageType.value,
                    packageCaption.value,
                    tel.value.weight,
                    name.value.weight,
                    post.value.amount,
                    weight.value.amount,
                    packageStatus.value,
                    data.orderComment
                )
                if (!data.errorMessage.isNullOrEmpty()) {
                    sendEffect {
                        ShowToast(ToastFactory.create(formData.addParcel.errorMessage!!, ToastType.ERROR))
                    }
                    return
                }
                squareSuccess.value = true
            }

            GetPackageType -> {
                launch {
                    // On failure the ErrorPage carries this same event along with the throwable's
                    // message, or empty text when there is none.
                    parcelEditorUseCase.getPackageType().fold(
                        onSuccess = { sendEffect { SuccessGetPackageType(it) } },
                        onFailure = { sendEffect { ErrorPage(it.message.orEmpty(), event) } }
                    )
                }
            }

            GetFavParcels -> {
                launch {
                    parcelEditorDaoUseCase.getFavParcels().fold(
                        onSuccess = { sendEffect { SuccessGetFavParcels(it) } },
                        onFailure = { sendEffect { ErrorPage(it.message.orEmpty(), event) } }
                    )
                }
            }

            GetPackageValidation -> {
                launch {
                    // Only success produces an effect here; a failed load sends no ErrorPage.
                    formRepository.getPackageValidation().onSuccess {
                        sendEffect { SuccessGetPackageValidation(it) }
                    }
                }
            }

            InsertFavParcel -> {
                // An empty display name blocks the favourite with an error toast; a name made only
                // of spaces passes this check.
                if (packageName.value == "") {
                    sendEffect {
                        ShowToast(ToastFactory.create("نام بسته را وارد کنید", ToastType.ERROR))
                    }
                    return
                }
                hideKeyboard()
                // Requires formData.addParcel.insertOrderModel to be non-null, that is, already
                // assembled by initialize.
                val request = AlmeLinModel(
                    displayName = packageName.value,
                    parcel = formData.addParcel.insertOrderModel!!
                )
                launch {
                    // As with validation, only success produces an effect.
                    parcelEditorDaoUseCase.insertFavParcel(request).onSuccess {
                        sendEffect { SuccessInsertFavParcel(it) }
                    }
                }
            }

            is SelectDimensionShoesTypeAction -> {
                // The shoe-box choice switches the status between "4" and "3", overwriting
                // whatever need-to-pack last set.
                packageStatus.value = if (event.type) "4" else "3"
                setState<ParcelScreenState> { copy(isShoesBoxSize = event.type) }
            }

            is SelectPackageEvent -> {
                val data = formData.addParcel
                val option = event.package_
                // Ids are compared as strings. A null option yields the text "null", so it matches
                // only an item with that literal id.
                val selected = data.packageTypeResult?.items?.firstOrNull { it.id == (option?.id).toString() }
                data.selectPackageType = selected
                data.orderComment = selected?.size
                // An option with id 0 carries no caption
                data.packageJetId = if (option?.id == 0L) "" else selected?.jetId ?: ""
                packageCaption.value =
                    if (option?.id == 0L) "" else formData.addParcel.selectPackageType?.jetId ?: ""
                setState<ParcelScreenState> { copy(selectedPackageParcel = event.package_) }
            }

            is SelectFavParcel -> {
                // The favourite must hold at least one parcel; only the first one is used.
                val item = event.parcel.parcels[0]
                val data = formData.addParcel
                // Opens the parcel with the favourite's fields plus the current package selection
                // and comment, passing false where UpdateParcel passes true.
                openParcel(
                    this,
                    ParcelModel(
                        item.count,
                        item.height,
                        item.id,
                        item.length,
                        item.needPacking,
                        item.packageJetDescription,
                        item.packageJetId,
                        item.parcelType,
                        item.title,
                        item.value,
                        item.weight,
                        item.width,
                        data.selectPackageType,
                        data.orderComment
                    ),
                    false
                )
            }

            is SetPackageEvent -> {
                val data = formData.addParcel
                // Stores the chosen package and its size. The cost text is formatted by
                // ComposeUtils.formatPrice, or left empty when there is no response or no cost.
                data.selectPackageType = event.response
                data.orderComment = event.response?.size
                val packageDate = event.response?.packageCost?.let { ComposeUtils.formatPrice(it) } ?: ""
                setState<ParcelScreenState> { copy(packageCostText = packageDate) }
            }

            is UpdateParcel -> {
                // Stores the position before opening the parcel, so the later AddParcelAction in
                // edit mode can replace that entry.
                index = event.index
                openParcel(this, event.parcel, true)
            }
        }
    }

    /**
     * Package types are requested on every start. The default hint selection and need-to-pack flag
     * are set only while no selection exists, so a returning screen keeps its choice.
     */
    override fun onStart() {
        sendEvent(GetPackageType)
        if ((currentState.value as ParcelScreenState).stateParcelManager == null) {
            val selection = ParcelStateManager()
            selection.value = PackageSelectionHintContent()
            setState<ParcelScreenState> { copy(isPackageNeedToPack = true, stateParcelManager = selection) }
        }
    }

    override fun createInitialState(): ParcelScreenState {
        return ParcelScreenState(null, true, null, null, false, null, null, null, false, null, true)
    }

}
