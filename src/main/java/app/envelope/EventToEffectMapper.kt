package app.envelope

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import apimodel.ApiModelResponse

// branch picks which list request the resource belongs to: origin cities, package types or envelopes
class EventToEffectMapper(val response: Resource, val event: PackageAction, val branch: Int) : () -> Any {
    /**
     * Only the list handed to SuccessGet* and the request picked differ per branch; error and
     * loading mapping is the same everywhere.
     */
    override fun invoke(): Any {
        return when (branch) {
            // Branch 0: origin cities, mapped with toCityModels.
            0 -> {
                when (response) {
                    is CallError -> {
                        ErrorPage(response.callErrors.message, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        val apiResponse: ApiModelResponse = response.response
                        // An HTTP success with isSuccess false still becomes an error page
                        // carrying the server's message.
                        if (apiResponse.isSuccess) {
                            // The cast is unchecked; non-string elements fail only when read
                            // later, and a non-list data throws here.
                            SuccessGetOriginCities(toCityModels(apiResponse.data as List<String>))
                        } else {
                            ErrorPage(apiResponse.message, event)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Branch 1: package types, mapped with toPlaceModels.
            1 -> {
                when (response) {
                    is CallError -> {
                        ErrorPage(response.callErrors.message, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        val apiResponse: ApiModelResponse = response.response
                        if (apiResponse.isSuccess) {
                            SuccessGetPackageType(toPlaceModels(apiResponse.data as List<String>))
                        } else {
                            ErrorPage(apiResponse.message, event)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Branch 2 and any unknown value map to envelopes.
                when (response) {
                    is CallError -> {
                        ErrorPage(response.callErrors.message, event)
                    }

                    Loading -> {
                        ShowLoading
                    }

                    is Success -> {
                        val apiResponse: ApiModelResponse = response.response
                        if (apiResponse.isSuccess) {
                            SuccessGetEnvelope(toPlaceModels(apiResponse.data as List<String>))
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
