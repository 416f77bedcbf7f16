package app.parcel2

import org.koin.core.context.GlobalContext

/**
 * Resolves from Koin by index: 0 the editor's view model, and any other index its effect handler.
 */
internal class ServiceProvider(
    owner: ParcelScreen,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> GlobalContext.get().get<ParcelEditorViewModel>()
            else -> GlobalContext.get().get<ParcelReducer>()
        }
    }

}
