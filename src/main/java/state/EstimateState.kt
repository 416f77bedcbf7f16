package state

import contract.ScreenState

/** The state of an estimate screen whose list the screen's visibleItems read. */
interface EstimateState : ScreenState
