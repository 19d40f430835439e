package com.google.android.gms.internal.wearable

/** Bridge: the wearable library's shaded protobuf-lite ByteString; the same protobuf-lite class as shaded in DataStore. */
typealias ByteString = androidx.datastore.preferences.protobuf.ByteString
