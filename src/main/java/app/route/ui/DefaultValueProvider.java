/*
 * A no-argument factory whose kind picks what invoke returns. Kinds 0, 1, 2, 3 and 5 each return a
 * new mutable state holding false, and kind 4 returns Unit. Kinds 7 to 11 return the INSTANCE
 * singletons of TripEvent, TripDetails, TripSegment, TripStatus and TripUpdate. Kinds 6 and 12 to
 * 16, plus any other value, return a new ElementsSerializer built from an element serializer and
 * 0.
 */
package app.route.ui;

import app.tasks.ComposeUtils;
import app.watch.trip.PhoneState;
import app.watch.trip.PhoneStateCompanion;
import functions.Action0;
import lang.Unit;
import serialization.ElementsSerializer;
import serialization.LongValueSerializer;
import trip.TripDetails;
import trip.TripEvent;
import trip.TripSegment;
import trip.TripStatus;
import trip.TripUpdate;
import widget.RouteStatusSnapshot;
import widget.RouteStatusSnapshotCompanion;
import widget.StationWidgetSnapshot;
import widget.StationWidgetSnapshotCompanion;
import widget.WidgetNoticeSection;
import widget.WidgetNoticeSectionCompanion;
import widget.WidgetNoticeSectionSerializer;
import widget.WidgetRoute;
import widget.WidgetRouteCompanion;
import widget.WidgetRouteSerializer;
import widget.WidgetStation;
import widget.WidgetStationCompanion;
import widget.WidgetStationSerializer;
import widget.WidgetTimeSerializer;

public final class DefaultValueProvider implements Action0 {
    public final int kind;
    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Each call makes a fresh state, so two calls never share one. The same holds for
            // kinds 1, 2, 3 and 5.
            case 0:
                Object state = ComposeUtils.mutableStateOf(Boolean.FALSE);
                return state;
	 
            // The cases are not in numeric order, but the switch matches by value, so their order
            // changes nothing; each number must stay unique.
            case 14:
                final WidgetNoticeSectionCompanion noticeSectionCompanion = WidgetNoticeSection.Companion;
                return new ElementsSerializer(LongValueSerializer.INSTANCE, 0);
	 
            case 15:
                final WidgetRouteCompanion routeCompanion = WidgetRoute.Companion;
                return new ElementsSerializer(WidgetTimeSerializer.INSTANCE, 0);
	 
            case 16:
                final WidgetStationCompanion stationCompanion = WidgetStation.Companion;
                return new ElementsSerializer(WidgetRouteSerializer.INSTANCE, 0);
	 
            // Every kind outside 0 to 16, for instance 17 or -1, gets the same
            // WidgetRouteSerializer-based serializer as kind 16.
            default:
                final WidgetStationCompanion defaultStationCompanion = WidgetStation.Companion;
                return new ElementsSerializer(WidgetRouteSerializer.INSTANCE, 0);

            case 10:
                return TripStatus.INSTANCE;
	 
            case 2:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
	 
            case 1:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
	 
            case 12:
                final RouteStatusSnapshotCompanion routeStatusCompanion = RouteStatusSnapshot.Companion;
                return new ElementsSerializer(WidgetNoticeSectionSerializer.INSTANCE, 0);
	 
            case 7:
                return TripEvent.INSTANCE;
	 
            case 8:
                return TripDetails.INSTANCE;
	 
            case 5:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
	 
            case 3:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
	 
            case 13:
                final StationWidgetSnapshotCompanion stationSnapshotCompanion = StationWidgetSnapshot.Companion;
                return new ElementsSerializer(WidgetStationSerializer.INSTANCE, 0);
	 
            // Kinds 6 and 14 both wrap LongValueSerializer and return equivalent new objects.
            case 6:
                final PhoneStateCompanion phoneStateCompanion = PhoneState.Companion;
                return new ElementsSerializer(LongValueSerializer.INSTANCE, 0);

            case 4:
                return Unit.INSTANCE;
	 
            case 9:
                return TripSegment.INSTANCE;
	 
            case 11:
                return TripUpdate.INSTANCE;
        }
    }
}
