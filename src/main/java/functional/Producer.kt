package functional

/** A call that makes one value (app.mapping.EffectFactory, contact.ActionRunner). */
interface Producer<out T> : () -> T
