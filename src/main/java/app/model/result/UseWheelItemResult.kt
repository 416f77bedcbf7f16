package app.model.result

/** A used wheel item: the title of what was won (ResponseMapper kind 18 builds it from WheelResponse). */
data class UseWheelItemResult(
    val title: String?
)
