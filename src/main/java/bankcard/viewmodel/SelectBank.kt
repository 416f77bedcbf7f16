/*
 * A BankCardAction that wraps a single SuggestObject.
 */
package bankcard.viewmodel

import app.sheet.SuggestObject

data class SelectBank(
    val suggestObject: SuggestObject
) : BankCardAction()
