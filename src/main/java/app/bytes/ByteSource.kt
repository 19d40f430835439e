package app.bytes

/** Bridge for the readable name `app.bytes.ByteSource`: Okio's BufferedSource. */
typealias ByteSource = okio.BufferedSource
