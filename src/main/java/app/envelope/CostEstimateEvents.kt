package app.envelope

/** The estimate button's event (CallbackInvoker kind 0): the cost estimate request. */
object InitialPackageAction : PackageAction()

/** Loads the package types, once. */
object LoadMoreEvent : PackageAction()

/** Loads the envelope types, once. */
object OrderEffect : PackageAction()
