package app.model2

/**
 * An Application that holds the app's [AppContainer]; the view model factory reads it from there.
 */
interface AppContainerOwner {
    val container: AppContainer
}
