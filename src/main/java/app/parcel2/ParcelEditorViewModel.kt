package app.parcel2

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import base.mainNavigator
import base.parcelNavigator
import component.KeyboardState
import favoriterequest.FavParcelRequest
import input.NameInput
import input.PhoneInput
import input.PostInput
import input.WeightInput
import packagekind.PackageChoice
import packagekind.PackageKind
import parcelmodel.Parcel
import parcelstore.ParcelStore
import route.openParcel
import selection.PackageTypeSelection
import toast.ToastType
import usecase.FormRepository
import usecase.HistoryUseCase
import usecase.ParcelEditorDaoUseCase
import usecase.ParcelEditorUseCase
import util.DateUtil

/**
 * Drives the parcel editor. Form fields are held as Compose state, and the assembled parcel lives
 * in the shared ParcelStore form.
 */
class ParcelEditorViewModel : BaseViewModel<ParcelEditorEvent, ParcelEditorState, ParcelEditorEffect> {

    /**
     * Position of the parcel being edited. It is set only by EditParcel and read by SaveParcel in
     * edit mode.
     */
    var index: Int? = null

    val parcelEditorUseCase: ParcelEditorUseCase
    val parcelEditorDaoUseCase: ParcelEditorDaoUseCase
    val formRepository: FormRepository
    val history: HistoryUseCase
    val formData: ParcelStore

    val name = mutableStateOf(NameInput(""))
    val tel = mutableStateOf(PhoneInput(""))
    val post = mutableStateOf(PostInput(""))
    val weight = mutableStateOf(WeightInput(""))
    val packageName = mutableStateOf("")
    val packageCaption = mutableStateOf("")
    /**
     * Status codes used here are "1" for normal, "3" for not normal or not important, and "4" for
     * important.
     */
    val packageStatus = mutableStateOf("1")
    val packageType = mutableStateOf(PackageKind.PACKAGE)
    val load = mutableStateOf(false)
    val squareSuccess = mutableStateOf(false)

    constructor(
        parcelEditorUseCase: ParcelEditorUseCase,
        parcelEditorDaoUseCase: ParcelEditorDaoUseCase,
        formRepository: FormRepository,
        history: HistoryUseCase,
        formData: ParcelStore
    ) : super() {
        this.parcelEditorUseCase = parcelEditorUseCase
        this.parcelEditorDaoUseCase = parcelEditorDaoUseCase
        this.formRepository = formRepository
        this.history = history
        this.formData = formData
    }

    override fun handleEvents(event: ParcelEditorEvent) {
        when (event) {
            is ChangeNormalStatus -> {
                packageCaption.value = ""
                val data = formData.form
                data.selectedType = null
                data.code = null
                // Switching normal status clears the selected type and code, so a stale option is
                // never reused for the new status.
                packageStatus.value = if (event.isNormal) "1" else "3"
                setState { copy(isNormal = event.isNormal) }
            }

            is ChangeTypePackage -> {
                // Changing package kind wipes every field first, so values typed for one kind do
                // not carry into the other.
                weight.value = WeightInput("")
                name.value = NameInput("")
                post.value = PostInput("")
                tel.value = PhoneInput("")
                packageCaption.value = ""
                packageType.value =
                    if (event.type.selected() is PackageChoice) PackageKind.PACKAGE else PackageKind.ENVELOPE
                // This resets the status to normal and clears the option through the same
                // handlers, so their side effects are reused.
                setEvent(ChangeNormalStatus(true))
                setEvent(SelectPackageOption(null))
                setState { copy(packageTypeSelection = event.type) }
            }

            SaveParcel -> {
                val data = formData.form
                // The form's build step both assembles the parcel and sets errorMessage. Save and
                // Validate then read errorMessage right away.
                data.build(
                    packageType.value,
                    packageCaption.value,
                    tel.value.text,
                    name.value.text,
                    post.value.text,
                    weight.value.text,
                    packageStatus.value,
                    data.code
                )
                // A non-empty error stops the save, so nothing is written to the parcel list.
                if (!data.errorMessage.isNullOrEmpty()) {
                    setEffect {
                        ShowToast(DateUtil.toastMessage(formData.form.errorMessage!!, ToastType.ERROR))
                    }
                    return
                }
                // In edit mode the parcel replaces the one at the stored position
                if (viewState.value.isEdit) {
                    // The old entry is removed and the new one inserted at the same index, so list
                    // order is kept. The index must already be set by EditParcel, or the `!!`
                    // throws.
                    formData.parcels.items.removeAt(index!!)
                    formData.parcels.items.add(index!!, data.parcel!!)
                } else {
                    formData.parcels.items.add(data.parcel!!)
                }
                // Old results are cleared before the screen is popped, so the list screen does not
                // show outdated data.
                parcelNavigator()?.results = emptyList()
                mainNavigator()?.pop()
            }

            ValidateParcel -> {
                val data = formData.form
                data.build(
                    packageType.value,
                    packageCaption.value,
                    tel.value.text,
                    name.value.text,
                    post.value.text,
                    weight.value.text,
                    packageStatus.value,
                    data.code
                )
                if (!data.errorMessage.isNullOrEmpty()) {
                    setEffect {
                        ShowToast(DateUtil.toastMessage(formData.form.errorMessage!!, ToastType.ERROR))
                    }
                    return
                }
                // Validation only raises this flag and does not save, unlike SaveParcel.
                squareSuccess.value = true
            }

            GetPackageType -> {
                launchInScope {
                    parcelEditorUseCase.getPackageType().fold(
                        onSuccess = { setEffect { SuccessGetPackageType(it) } },
                        onFailure = { setEffect { ErrorPage(it.message.orEmpty(), event) } }
                    )
                }
            }

            GetFavParcels -> {
                launchInScope {
                    parcelEditorDaoUseCase.getFavParcels().fold(
                        onSuccess = { setEffect { SuccessGetFavParcels(it) } },
                        onFailure = { setEffect { ErrorPage(it.message.orEmpty(), event) } }
                    )
                }
            }

            GetPackageValidation -> {
                launchInScope {
                    // Failures here are ignored, with no error effect, unlike GetPackageType and
                    // GetFavParcels.
                    formRepository.getPackageValidation().onSuccess {
                        setEffect { SuccessGetPackageValidation(it) }
                    }
                }
            }

            InsertFavParcel -> {
                // Only an exact empty string is rejected, so a name of blanks passes this check.
                if (packageName.value == "") {
                    setEffect {
                        ShowToast(DateUtil.toastMessage("نام بسته را وارد کنید", ToastType.ERROR))
                    }
                    return
                }
                // The keyboard is hidden before the insert is launched.
                KeyboardState.controller.value?.hide()
                val request = FavParcelRequest(
                    packageName = packageName.value,
                    package_ = formData.form.parcel!!
                )
                launchInScope {
                    parcelEditorDaoUseCase.insertFavParcel(request).onSuccess {
                        setEffect { SuccessInsertFavParcel(it) }
                    }
                }
            }

            is ChangeImportantStatus -> {
                packageStatus.value = if (event.isImportant) "4" else "3"
                setState { copy(isImportant = event.isImportant) }
            }

            is SelectPackageOption -> {
                val data = formData.form
                val option = event.package_
                // Matching is done on the string form of the id. A null option gives the string
                // "null", which is expected to match no item.
                val selected = data.packageTypes?.items?.firstOrNull { it.id == (option?.id).toString() }
                data.selectedType = selected
                data.code = selected?.code
                // An option with id 0 carries no caption
                data.caption = if (option?.id == 0L) "" else selected?.caption ?: ""
                packageCaption.value =
                    if (option?.id == 0L) "" else formData.form.selectedType?.caption ?: ""
                setState { copy(selectedOption = event.package_) }
            }

            is SelectFavParcel -> {
                // Only the first item is used. An empty list throws here.
                val item = event.parcel.items[0]
                val data = formData.form
                // The type and code come from the current form, not from the favourite. The false
                // flag opens the parcel as new, not in edit mode.
                openParcel(
                    this,
                    Parcel(
                        item.receiverName,
                        item.receiverMobile,
                        item.receiverPostalCode,
                        item.receiverAddress,
                        item.senderName,
                        item.senderMobile,
                        item.senderPostalCode,
                        item.senderAddress,
                        item.weight,
                        item.packageKind,
                        item.status,
                        item.caption,
                        data.selectedType,
                        data.code
                    ),
                    false
                )
            }

            is SelectPackageType -> {
                val data = formData.form
                data.selectedType = event.response
                data.code = event.response?.code
                // The date is converted with yearToMoon, and a missing date becomes an empty
                // string.
                val packageDate = event.response?.date?.let { DateUtil.yearToMoon(it) } ?: ""
                setState { copy(packageDate = packageDate) }
            }

            is EditParcel -> {
                index = event.index
                openParcel(this, event.response, true)
            }
        }
    }

    override fun initialize() {
        setEvent(GetPackageType)
        // A default package choice is set only on first start, so a selection already made
        // survives re-initialization.
        if (viewState.value.packageTypeSelection == null) {
            val selection = PackageTypeSelection()
            selection.value = PackageChoice()
            setState { copy(isNormal = true, packageTypeSelection = selection) }
        }
    }

    override fun setInitialState(): ParcelEditorState {
        return ParcelEditorState(null, true, null, null, false, null, null, false, null, true)
    }

}
