package app.model3

data class DirectionalRoutings(
    val northRoutings: List<String>,
    val southRoutings: List<String>
) {
}
