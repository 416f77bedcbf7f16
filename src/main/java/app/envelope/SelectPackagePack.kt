/*
 * A PackageAction carrying a SuggestObject sent by SelectionEventHandler's fallback branches.
 */
package app.envelope

import app.sheet.SuggestObject

data class SelectPackagePack(val suggestObject: SuggestObject) : PackageAction()
