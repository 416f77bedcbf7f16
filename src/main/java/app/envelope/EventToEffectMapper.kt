/*
 * Turns a network Resource into a UI effect for one of three list requests. invoke checks branch
 * first and then the resource state. A CallError, or a response that arrived but reports failure,
 * becomes an ErrorPage tagged with the originating action. Loading becomes ShowLoading, and a
 * successful ApiModelResponse is converted into the matching success effect. The result is typed
 * Any, but every effect built here is an ApiResult handled by ShippingEffectHandler.
 */
package app.envelope

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import address.search.CityIGTResponse
import apimodel.ApiModelResponse
import app.messaging2.MessagingUtils
import app.packages.validation.IgtPackageTypeResponse

// branch picks which list request the resource belongs to: origin cities, package types or envelopes
class EventToEffectMapper(val response: Resource, val event: PackageAction, val branch: Int) : () -> Any {
    override fun invoke(): Any {
        // branch 0 maps to origin cities and 1 to package types; any other value, such as 2 or -1,
        // maps to envelopes.
        return when (branch) {
            0 -> {
                when (response) {
                    is CallError -> {
                        // The cast assumes the error message is a non-null String, so a null
                        // message throws here instead of producing an ErrorPage.
                        ErrorPage(response.callErrors.message as String, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        // The payload must be an ApiModelResponse, or this line throws
                        // ClassCastException.
                        val apiResponse = response.data as ApiModelResponse<*>
                        if (apiResponse.isSuccess) {
                            // The list cast is unchecked at runtime, so a wrong element type only
                            // fails later, inside toCityResults or when an element is read.
                            SuccessGetOriginCities(MessagingUtils.toCityResults(apiResponse.data as List<CityIGTResponse>))
                        } else {
                            // A call that completed but reports failure still becomes an
                            // ErrorPage, with the server's message.
                            ErrorPage(apiResponse.message, event)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                when (response) {
                    is CallError -> {
                        ErrorPage(response.callErrors.message as String, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        val apiResponse = response.data as ApiModelResponse<*>
                        if (apiResponse.isSuccess) {
                            // Package types use the same DTO and toPackageTypeResults conversion
                            // as envelopes.
                            SuccessGetPackageType(toPackageTypeResults(apiResponse.data as List<IgtPackageTypeResponse>))
                        } else {
                            ErrorPage(apiResponse.message, event)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                when (response) {
                    is CallError -> {
                        ErrorPage(response.callErrors.message as String, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        val apiResponse = response.data as ApiModelResponse<*>
                        if (apiResponse.isSuccess) {
                            // Only the wrapping effect differs from branch 1, which lets the
                            // handler store envelopes in envelopeTypeResponse instead of
                            // packageTypeResponse.
                            SuccessGetEnvelope(toPackageTypeResults(apiResponse.data as List<IgtPackageTypeResponse>))
                        } else {
                            ErrorPage(apiResponse.message, event)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
