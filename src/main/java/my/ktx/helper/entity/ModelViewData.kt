package my.ktx.helper.entity

/** What the model viewer page shows: a model or an image, and whether it reacts to touch. */
data class ModelViewData(
    var isTouch: Boolean = true,
    var type: Int = 0,
    var modelUrl: String = "",
    var imgUrl: String = "",
)
