/*
 * Declares the contract of the branches and lockers screen. Events go to LockerViewModel.onEvent,
 * which acts only on LoadLockers. Effects carry loading, errors and loaded data back, and
 * StateReducer turns them into state. Branches and search results share the BrancheResult list
 * type, while lockers arrive as one GetLockerResult.
 */
package app.locker.ui

import app.location.CityResult
import app.order2.GetLockerResult
import contract.UiEffect
import contract.UiEvent
import serializers.single.BrancheResult
import toast.ToastMessage

// The branches and lockers screen's events and effects, written from app/locker/ui's callers.

/** An event of the branches and lockers screen. */
sealed class LockerEvent : UiEvent

/** Loads the branches (mode 0) or the lockers (any other mode). */
object LoadLockers : LockerEvent()

/** Sent after the city is stored; the tree does not say what it opens or closes. */
object ClosePolicy : LockerEvent()

/** Sent after the lockers are stored; the tree does not say what it opens or closes. */
object OpenPolicy : LockerEvent()

/** An effect that StateReducer turns into state. */
sealed class LockerEffect : UiEffect

object LoadingEffect : LockerEffect()

/** The server refused or the call failed: message on the error page, event to retry. */
data class ToastEffect(val message: String, val event: LockerEvent) : LockerEffect()

/**
 * ErrorEffect carries a ready-made ToastMessage, unlike ToastEffect, which carries raw text and
 * the event to retry.
 */
data class ErrorEffect(val toast: ToastMessage) : LockerEffect()

data class BranchesEffect(val branches: List<BrancheResult>) : LockerEffect()

data class LockersEffect(val lockers: GetLockerResult) : LockerEffect()

data class CityEffect(val city: CityResult) : LockerEffect()

data class SearchEffect(val results: List<BrancheResult>) : LockerEffect()
