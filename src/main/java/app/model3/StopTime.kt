/*
 * Pairs a stop id string with a Timestamp from app.time.
 */
package app.model3

import app.time.Timestamp

data class StopTime(val stopId: String, val time: Timestamp)
