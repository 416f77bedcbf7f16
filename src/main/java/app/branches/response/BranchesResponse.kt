package app.branches.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable
import serializers.single.BrancheResult

/** The branches the server gives (written from app/locker/ui/EventMapper.kt, which reads it). */
@Serializable
data class BranchesResponse(
    // A refusal (status 1) carries no list.
    val branches: List<BrancheResult> = emptyList(),
    val message: String,
    override val status: Int,
) : BaseResponse()
