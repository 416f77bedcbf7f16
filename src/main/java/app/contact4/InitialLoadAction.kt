package app.contact4

/**
 * Starts the request that belongs to the event. Any event other than the two named ones falls
 * through to the cities request.
 */
internal suspend fun ContactViewModel.initialLoadAction(event: ReducerAction) {
    when (event) {

        is LoadAddressDetailsEvent -> {
            settings.email(GetTotalPolygonRequest(AppRuntime.userId)).collectResult(LoadPageCoroutine(this, event))

        }

        is LoadContacts -> {
            network.profile( GetContactRequest(AppRuntime.userId)).collectResult(LoadPageCoroutine(this, event))

        }

        else ->
            cityProvider. buildPhotoUpload().collectResult(LoadPageCoroutine(this, event))

    }
}
