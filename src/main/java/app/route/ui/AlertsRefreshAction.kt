package app.route.ui

/** Bridge for the readable name `AlertsRefreshAction`: a `() -> Unit` (the map screen's recenter action). */
typealias AlertsRefreshAction = () -> Unit
