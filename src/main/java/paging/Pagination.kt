package paging

import kotlinx.serialization.Serializable

/** The page asked for by a list request (CostEstimateViewModel's package and envelope types). */
@Serializable
data class Pagination(val pageSize: Int, val limit: Int)
