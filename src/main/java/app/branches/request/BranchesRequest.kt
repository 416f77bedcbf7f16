package app.branches.request

import kotlinx.serialization.Serializable

/** Asks for the branches (written from app/locker/ui/LoadLockersSuspend.kt); like GetLockerRequest it carries the token. */
@Serializable
data class BranchesRequest(val token: String)
