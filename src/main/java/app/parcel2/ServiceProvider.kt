package app.parcel2

import org.koin.core.context.GlobalContext

/**
 * Resolves a view model from Koin by index: 0 the editor, and any other index the list.
 */
internal class ServiceProvider(
    owner: ParcelScreen,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> GlobalContext.get().get<ParcelEditorViewModel>()
            else -> GlobalContext.get().get<ParcelListViewModel>()
        }
    }

}
