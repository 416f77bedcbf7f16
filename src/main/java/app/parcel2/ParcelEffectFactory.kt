/*
 * Turns one Resource result into the effect object that ParcelReducer.handleEffect dispatches on.
 * The kind value sets how a Success payload is cast and read, while CallError and Loading map the
 * same way for both kinds. A CallError, or a response whose status is not 0, becomes an ErrorPage
 * that carries the event so the screen can offer it again.
 */
package app.parcel2

import app.ralvoNia.FavParcelsResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.packages.validation.PackageTypeResponse
import app.ui.text.toParcelList
import app.util.Producer

/**
 * Produce an [UiEffect] from a type-erased [Resource] result of either
 * favourites or package type responses.
 */
class ParcelEffectFactory(
    private val resource: Resource, private val event: UiEvent, private val kind: Int
) : Producer {
    // 0 = favourites, anything else = package type
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { // Favourites
                when (resource) {
                    is CallError -> ErrorPage(
                        message = resource.callErrors.message as String, event = event
                    )

                    Loading -> ShowLoadingEffect

                    is Success -> {
                        val body = resource.value as FavParcelsResponse
                        // A status of 0 counts as success; any other value, for example 1, yields
                        // an ErrorPage built from the body's message.
                        if (body.status == 0) {
                            SuccessGetFavParcels(body.toParcelList())
                        } else {
                            ErrorPage(
                                message = body.message,
                                event = event
                            )
                        }
                    }
                }

            }

            else -> { // PackageType
                when (resource) {
                    is CallError -> ErrorPage(
                        message = resource.callErrors.message as String, event = event
                    )

                    Loading -> ShowLoadingEffect


                    is Success -> {
                        // In this branch Success must hold a PackageTypeResponse, and the payload
                        // is converted with toLibraryModel before it reaches the reducer.
                        val body = resource.value as PackageTypeResponse
                        if (body.status == 0) {
                            SuccessGetPackageType(response = body.toLibraryModel())
                        } else {
                            // Package type failures show persianMessage, not message as the
                            // favourites branch does.
                            ErrorPage(
                                message = body.persianMessage, event = event
                            )
                        }
                    }
                }
            }
        }


    }
}
