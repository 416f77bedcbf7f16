/*
 * Every value goes straight into the editor's states and form data before the screen state is
 * copied once at the end.
 */
package route

import app.order.model.ParcelModel
import app.parcel2.ParcelEditorViewModel
import app.parcel2.ParcelScreenState
import app.parcel2.state.ParcelStateManager
import app.sheet.SuggestObject
import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import renlerel.PackageSelectionHintContent
import renlerel.PackageSelectionPlaceholderContent
import renlerel.ParcelType
import ui.components.setState

/**
 * Fills the parcel screen from a parcel: its kind's tab and fields (weight and value), its packing
 * choice ("1" to pack, "3" not, "4" shoe-box size) and packing type. isEdit marks the screen as
 * editing that parcel of the order's list (SaveParcel then replaces it).
 */
fun openParcel(viewModel: ParcelEditorViewModel, parcel: ParcelModel, isEdit: Boolean) {
    // valueOf needs parcelType to be exactly "ENVELOPE" or "PACKAGE"; any other string throws
    // IllegalArgumentException.
    val type = ParcelType.valueOf(parcel.parcelType)
    viewModel.packageType.value = type
    // The package's weight and value go into tel and post, an envelope's into name and weight,
    // each wrapped in its kind's input type.
    if (type == ParcelType.PACKAGE) {
        viewModel.tel.value = WeightPackage(parcel.weight)
        viewModel.post.value = ValuePackage(parcel.value)
    } else {
        viewModel.name.value = WeightEnvelope(parcel.weight)
        viewModel.weight.value = ValueEnvelope(parcel.value)
    }
    // A parcel with no needPacking opens as needing packing.
    val status = parcel.needPacking ?: "1"
    viewModel.packageStatus.value = status
    viewModel.packageCaption.value = parcel.packageJetId.orEmpty()
    val data = viewModel.formData.addParcel
    // The form data is changed in place, and sizePackage is kept in orderComment.
    data.selectPackageType = parcel.selectPackageType
    data.orderComment = parcel.sizePackage
    val selection = ParcelStateManager()
    selection.value = if (type == ParcelType.PACKAGE) PackageSelectionHintContent() else PackageSelectionPlaceholderContent()
    // Without a packing type no option is selected; a packing type without a caption shows the
    // fixed fallback label.
    val option = parcel.selectPackageType?.let { SuggestObject(it.caption ?: "ثبت نشده", it.id.toLong()) }
    // Both flags come from one status: "1" sets isPackageNeedToPack, "4" sets isShoesBoxSize, and
    // "3" leaves both false.
    viewModel.setState<ParcelScreenState> {
        copy(
            isUpdateParcel = isEdit,
            isPackageNeedToPack = status == "1",
            isShoesBoxSize = status == "4",
            stateParcelManager = selection,
            selectedPackageParcel = option
        )
    }
}
