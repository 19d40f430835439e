package mta.subway

import app.model3.Delay
import app.model3.MtaAlert
import app.model3.ServiceChange
import app.model3.ServiceIrregularity

/**
 * What affects service at a station: delays, service changes and irregularities keyed by route
 * id, and the MTA alerts that apply there.
 */
data class StationServiceStatus(
    val delays: Map<String, List<Delay>>,
    val serviceChanges: Map<String, List<ServiceChange>>,
    val serviceIrregularities: Map<String, List<ServiceIrregularity>>,
    val mtaAlerts: List<MtaAlert>,
)
