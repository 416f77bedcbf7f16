/*
 * Gives the form's event and effect bases second names and adds the send event. It also defines
 * the idle, loading and inserted-order effects, the last carrying the server's item.
 */
package order

import data.bazar.response.InsertOrderBazarResponseItem

/** The new parcel form's events: the three counters (CounterParcelSmall/Medium/Large) and the send. */
typealias OrderEvent = CounterParcelBase

object StartRequest : CounterParcelBase()

/** Its effects, which EffectHandler turns into OrderState. */
typealias OrderEffect = CounterEventBase

object Idle : CounterEventBase()

object ShowLoading : CounterEventBase()

data class InsertSucceeded(val order: InsertOrderBazarResponseItem) : CounterEventBase()
