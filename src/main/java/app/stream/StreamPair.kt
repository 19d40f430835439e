package app.stream

import app.bytes.ByteSink
import app.bytes.ByteSource
import java.io.Closeable

/** A source and sink whose closing reports completion to the owner. */
class StreamPair(
    val source: ByteSource,
    val sink: ByteSink,
    val owner: ApiRouteCompanion,
) : Closeable {
    /**
     * Close always reports completion to the owner with -1, both flags true and no error. It does
     * not close the source or sink itself.
     */
    override fun close() {
        owner.bodyComplete<java.io.IOException?>(-1L, true, true, null)
    }
}
