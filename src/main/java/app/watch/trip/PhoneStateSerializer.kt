/*
 * Hand-written kotlinx serializer for PhoneState in which every one of the nine elements is
 * optional. Serialize writes an element only when its value differs from the default the decoder
 * starts from, or when the format asks for defaults, so the encoded form carries just the changed
 * settings. Deserialize starts each local at that same default, overwrites whatever the input
 * supplies, and builds PhoneState without any missing-field check. The two methods agree only
 * while each encode condition and each starting value name the same default, so a changed default
 * must be updated in both places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watch.trip

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object PhoneStateSerializer : KSerializer<PhoneState> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.PhoneState") {
        // The descriptor order defines indices 0 to 8, which both methods use. Inserting an
        // element shifts every later index.
        element<List<String>>("starredStations", isOptional = true)
        element<String?>("etaTimeFormat", isOptional = true)
        element<Boolean>("showAccessibleStationsOnly", isOptional = true)
        element<String?>("showMtaAlerts", isOptional = true)
        element<Boolean>("hasPremiumAccess", isOptional = true)
        element<String?>("trackedTripId", isOptional = true)
        element<ArrivalNotificationState?>("notification", isOptional = true)
        element<Boolean>("notificationsEnabled", isOptional = true)
        element<String?>("notificationAuthorization", isOptional = true)
    }

    /**
     * The starredStations serializer comes from PhoneState.serializers at index 0 and is cast
     * without a check, which this suppression silences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: PhoneState,
    ) {
        encoder.encodeStructure(descriptor) {
            // A list equal to an empty list is skipped, so an empty starredStations is never
            // written unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 0) || value.starredStations != emptyList<String>()) {
                encodeSerializableElement(descriptor, 0, PhoneState.serializers[0].value as KSerializer<List<String>>, value.starredStations)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.etaTimeFormat != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.etaTimeFormat)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.showAccessibleStationsOnly) {
                encodeBooleanElement(descriptor, 2, value.showAccessibleStationsOnly)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.showMtaAlerts != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.showMtaAlerts)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.hasPremiumAccess) {
                encodeBooleanElement(descriptor, 4, value.hasPremiumAccess)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.trackedTripId != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.trackedTripId)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.notification != null) {
                encodeNullableSerializableElement(descriptor, 6, ArrivalNotificationState.serializer(), value.notification)
            }
            // notificationsEnabled starts as true, so it is written only when false. Example: a
            // state with all defaults except notificationsEnabled false encodes to just that one
            // element under a format that skips defaults.
            if (shouldEncodeElementDefault(descriptor, 7) || !value.notificationsEnabled) {
                encodeBooleanElement(descriptor, 7, value.notificationsEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.notificationAuthorization != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.notificationAuthorization)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PhoneState =
        decoder.decodeStructure(descriptor) {
            // starredStations starts as null rather than empty, and it becomes an empty list at
            // construction when absent.
            var starredStations: List<String>? = null
            var etaTimeFormat: String? = null
            var showAccessibleStationsOnly = false
            var showMtaAlerts: String? = null
            var hasPremiumAccess = false
            var trackedTripId: String? = null
            var notification: ArrivalNotificationState? = null
            // True here matches the encode rule above, which omits the value when it is true.
            var notificationsEnabled = true
            var notificationAuthorization: String? = null

            // An index outside 0 to 8 throws UnknownFieldException, and a repeated scalar element
            // keeps the last decoded value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> starredStations = decodeSerializableElement(descriptor, 0, PhoneState.serializers[0].value as KSerializer<List<String>>, starredStations)
                    1 -> etaTimeFormat = decodeNullableSerializableElement(descriptor, 1, String.serializer(), etaTimeFormat)
                    2 -> showAccessibleStationsOnly = decodeBooleanElement(descriptor, 2)
                    3 -> showMtaAlerts = decodeNullableSerializableElement(descriptor, 3, String.serializer(), showMtaAlerts)
                    4 -> hasPremiumAccess = decodeBooleanElement(descriptor, 4)
                    5 -> trackedTripId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), trackedTripId)
                    // The nested notification is decoded by ArrivalNotificationStateSerializer, so
                    // that serializer's own required fields apply inside it.
                    6 -> notification = decodeNullableSerializableElement(descriptor, 6, ArrivalNotificationState.serializer(), notification)
                    7 -> notificationsEnabled = decodeBooleanElement(descriptor, 7)
                    8 -> notificationAuthorization = decodeNullableSerializableElement(descriptor, 8, String.serializer(), notificationAuthorization)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Absent elements arrive here still holding their starting defaults.
            PhoneState(
                starredStations = starredStations ?: emptyList(),
                etaTimeFormat = etaTimeFormat,
                showAccessibleStationsOnly = showAccessibleStationsOnly,
                showMtaAlerts = showMtaAlerts,
                hasPremiumAccess = hasPremiumAccess,
                trackedTripId = trackedTripId,
                notification = notification,
                notificationsEnabled = notificationsEnabled,
                notificationAuthorization = notificationAuthorization,
            )
        }
}
