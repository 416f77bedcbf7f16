/*
 * Fetches a view model from Koin's global container: ComplaintViewModel for variant 0, otherwise
 * ComplaintFormViewModel.
 */
package app.complaint

import org.koin.core.context.GlobalContext

class ViewModelFactory(screen: SupportScreen, private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> GlobalContext.get().get<ComplaintViewModel>()
        else -> GlobalContext.get().get<ComplaintFormViewModel>()
    }
}
