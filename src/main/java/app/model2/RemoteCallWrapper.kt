/*
 * Calls StationApi.getAlert and returns only its alert field.
 */
package app.model2

class RemoteCallWrapper(val api: StationApi) {
    suspend fun fetch() = api.getAlert().alert
}
