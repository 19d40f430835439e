package app.map.state

/**
 * The viewport status observer a [MapCameraController] puts on its map view while composed (see
 * registerMapListeners). The stand-in map's viewport never changes status, so it has nothing to
 * pass on to the controller.
 */
class MapListener(val controller: MapCameraController)
