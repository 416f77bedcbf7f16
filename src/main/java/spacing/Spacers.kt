package spacing

/** The vertical gaps of [Gaps], under the name some screens import them by. */
typealias Spacers = Gaps
