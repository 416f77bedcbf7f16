/*
 * Declares the parcel editor's events and two loading effects. The singletons carry no data, while
 * the data classes carry the picked option or packing type.
 */
package app.parcel2

import app.packaging.PackageTypeResultItem
import app.sheet.SuggestObject

/** Checks the form as SaveParcel does and, when it passes, asks for the saved parcel's name. */
object ValidateParcel : UiEvent()

object GetPackageType : UiEvent()

object GetFavParcels : UiEvent()

object GetPackageValidation : UiEvent()

/** Saves the built parcel under the typed name (packageName). */
object InsertFavParcel : UiEvent()

/** A packing option was picked in the list; null or id 0 clears it. */
data class SelectPackageEvent(val package_: SuggestObject?) : UiEvent()

/** The packing type behind the picked option, or null for none. */
data class SetPackageEvent(val response: PackageTypeResultItem?) : UiEvent()

/** The parcel screen's effects that only move its loading flag. */
object ShowLoadingEffect : UiEffect()

/**
 * The counterpart of ShowLoadingEffect; because both are singletons, a handler matches them by
 * identity.
 */
object HideLoadingEffect : UiEffect()
