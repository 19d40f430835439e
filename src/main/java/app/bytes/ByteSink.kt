package app.bytes

/** Bridge for the readable name `app.bytes.ByteSink`: Okio's BufferedSink. */
typealias ByteSink = okio.BufferedSink
