package app.packages

import Hc.d

import app.packaging.PackageList

import qa.DescriptionChanged
import qa.PackageTypeSelected
import qa.PackagingViewModel

import app.sheet.PackageType

class PackageSelectionAction(
    val viewModel: PackagingViewModel,
    val items: PackageList,
    val variant: Int
) : (PackageType) -> Unit {

    /**
     * Both variants send the selection and then set a description looked up from items. Only
     * variant 0 treats id 0 as a valid choice.
     */
    override fun invoke(packageType: PackageType) {
        when (variant) {
            0 -> {
                viewModel.onEvent(PackageTypeSelected(packageType))
                val id = packageType.id
                // An id of zero means no package type, so the description is cleared
                if (id.toInt() == 0) {
                    viewModel.onEvent(DescriptionChanged(""))
                } else {
                    // first() throws NoSuchElementException if no package in items has this id.
                    val item = items.packages.first { it.id == id.toString() }
                    val description = item.description
                    val text = if (description != null) d.y(description) else null
                    viewModel.onEvent(DescriptionChanged(text))
                }
            }
            else -> {
                viewModel.onEvent(PackageTypeSelected(packageType))
                val item = items.packages.first { it.id == packageType.id.toString() }
                val description = item.description
                val text = if (description != null) d.y(description) else null
                viewModel.onEvent(DescriptionChanged(text))
            }
        }
    }
}
