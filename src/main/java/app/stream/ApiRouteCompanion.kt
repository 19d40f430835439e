package app.stream

/** Bridge for the readable name `app.stream.ApiRouteCompanion`: OkHttp's Exchange (one request and response). */
typealias ApiRouteCompanion = okhttp3.internal.connection.Exchange
