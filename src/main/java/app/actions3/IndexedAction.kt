/*
 * Maps an integer index to one zero-argument action and returns its result as Any. Indexes 0 to 8
 * build string resource handles. Indexes 13, 14 and 16 build values, and every other index
 * performs navigation or dialog work and returns Unit, so callers must know which kind their index
 * yields. Any index not listed behaves like 9.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.actions3

import app.checkout.AddressScreen
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.estimate.ui.resetToTab
import app.home.BottomNav as MainScreen
import app.parcel2.ParcelScreen
import app.sheet.SuggestDialogState
import buffer.BoundedBuffer
import holder.SecretKeyHolder
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import owner.BufferOwner
import platform.JavaVersionInfo
import ui.components.NavigationHost

// Zero-argument actions selected by index.
class IndexedAction(val index: Int) : () -> Any {
	
	/**
	 * Selects index 13, so each invoke yields a fresh BoundedBuffer(100); the owner is not stored.
	 */
	constructor(owner: BufferOwner) : this(13)
	
	/**
	 * The branch is evaluated again on every call and nothing is cached, so resource handles and
	 * buffers are rebuilt each time and navigation steps run again.
	 */
	override fun invoke(): Any =
		when (index) {
			
			// Each string entry gives its key twice, has no qualifiers, and points at a position
			// and length inside the shared compiled strings file.
			0 -> StringResource(
				"string:error_input_password_not_equal", "error_input_password_not_equal",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 8873L, 86L))
			)
			
			1 -> StringResource(
				"string:error_input_username", "error_input_username",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9033L, 100L))
			)
			
			2 -> StringResource(
				"string:insert_creation_time", "insert_creation_time",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9312L, 88L))
			)
			
			3 -> StringResource(
				"string:null_string_title", "null_string_title",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9401L, 45L))
			)
			
			4 -> StringResource(
				"string:package_approximate_dimensions", "package_approximate_dimensions",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9447L, 70L))
			)
			
			5 -> StringResource(
				"string:package_need_pack", "package_need_pack",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9518L, 93L))
			)
			
			6 -> StringResource(
				"string:package_title", "package_title",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9653L, 33L))
			)
			
			7 -> StringResource(
				"string:package_title_fa", "package_title_fa",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9612L, 40L))
			)
			
			8 -> StringResource(
				"string:success_change_password", "success_change_password",
				setOf(ResourceItem(setOf(), "composeResources/mytipaxsuperapp.composeapp.generated.resources/values/strings.commonMain.cvr", 9687L, 99L))
			)
			
			// Dismisses the current suggest dialog if one is set and does nothing otherwise.
			9 -> {
				SuggestDialogState.current.value?.dismiss()
				Unit
			}
			
			10 -> {
				NavigationHost.back()
				Unit
			}
			
			11 -> {
				NavigationHost.back()
				Unit
			}
			
			12 -> {
				NavigationHost.back()
				Unit
			}
			
			13 -> BoundedBuffer(100)
			
			// Returns epoch milliseconds as a boxed Long.
			14 -> System.currentTimeMillis()
			
			15 -> {
				// The tab reset runs before back, so back acts on the stack as it is after the
				// reset.
				Navigator.resetToTab(3)
				NavigationHost.back()
				Unit
			}
			
			16 -> {
				val property: String = System.getProperty("java.version")
				try {
					// Splits on '-' or '_'. For example, "1.8.0_292" gives
					// JavaVersionInfo("1.8.0", 292), and "17.0.2" gives one part and
					// JavaVersionInfo("17.0.2", -1). Three or more parts also fall to -1.
					val parts = property.split('-', '_')
					if (parts.size == 2) {
						// A non-numeric second part, as in "11-ea", throws NumberFormatException
						// here, and the catch turns that into UNKNOWN.
						JavaVersionInfo(parts[0], parts[1].toInt())
					} else {
						JavaVersionInfo(property, -1)
					}
				} catch (e: Throwable) {
					JavaVersionInfo.UNKNOWN
				}
			}
			
			17 -> {
				NavigationHost.back()
				Unit
			}
			
			18 -> {
				Navigator.navigate(ParcelScreen(null, null))
				Unit
			}
			
			19 -> {
				Navigator.navigate(SupportScreen(1))
				Unit
			}
			
			20 -> {
				Navigator.navigate(SupportScreen(2))
				Unit
			}
			
			21 -> {
				Navigator.navigate(AddressScreen(9))
				Unit
			}
			
			22 -> {
				Navigator.navigate(AddressScreen(3))
				Unit
			}
			
			23 -> {
				Navigator.navigate(MainScreen())
				Unit
			}
			
			24 -> {
				Navigator.navigate(AddressScreen(0))
				Unit
			}
			
			25 -> {
				// Does nothing when no controller is set.
				SecretKeyHolder.controller?.l()
				Unit
			}
			
			26 -> {
				SecretKeyHolder.controller?.l()
				Unit
			}
			
			27 -> {
				NavigationHost.back()
				Unit
			}
			
			28 -> {
				// Unlike index 9 and the else branch, this throws NullPointerException when no
				// dialog is current.
				SuggestDialogState.current.value!!.dismiss()
				Unit
			}
			
			else -> {
				// Also covers negative and out-of-range indexes.
				SuggestDialogState.current.value?.dismiss()
				Unit
			}
			
		}
}
