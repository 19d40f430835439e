/*
 * Assembles, in its constructor, the schema for the assistant's two callable functions and the
 * four object types they return, then serves both through the MetadataProvider getters. Function
 * ids map to the metadata objects built in LineStatusFunction and NextTrainsFunction, and
 * component names map to ObjectMetadata built from property maps. Objects nest by name rather than
 * by reference: a ListSchema holds an ObjectRef string that must match a key of the components
 * map, so renaming a type means changing every string that names it.
 */
package app.assistant;

import collections.FunctionUtils;
import kotlin.collections.CollectionsKt;

import java.util.Map;

import schema.BooleanSchema;
import schema.ComponentsMetadata;
import schema.ListSchema;
import schema.NumberSchema;
import schema.ObjectMetadata;
import schema.ObjectRef;
import schema.ScalarSchema;

import tuples.ValuePair;

import metadata.MetadataProvider;

public final class SubwayMetadataProvider implements MetadataProvider {
    /**
     * Typed as Object and cast back to Map when read; the four property fields follow the same
     * pattern.
     */
    public final Object functionIdToMetadataMap;
    public final Object departureProperties;
    public final Object directionDeparturesProperties;
    public final Object lineStatusProperties;
    public final Object stationDeparturesProperties;
    public final Object componentsMap;
    public final ComponentsMetadata componentsMetadata;

    public SubwayMetadataProvider() {
        // Keys repeat the ids stored inside each FunctionMetadata, and reading the two static
        // fields here triggers the static initialisers of LineStatusFunction and
        // NextTrainsFunction.
        Map functionIdToMetadata = FunctionUtils.mapOf(
                new ValuePair("io.goodservice.theweekendest.assistant.SubwayAppFunctions#getLineStatus", LineStatusFunction.lineStatusFunction),
                new ValuePair("io.goodservice.theweekendest.assistant.SubwayAppFunctions#getNextTrains", NextTrainsFunction.nextTrainsFunction));

        this.functionIdToMetadataMap = functionIdToMetadata;

        // Property names map to schemas in alphabetical order; minutesAway is the only
        // NumberSchema here, and isDelayed and isEstimate are the only BooleanSchemas.
        this.departureProperties = FunctionUtils.mapOf(
                new ValuePair("destination", new ScalarSchema(false, "", null)),
                new ValuePair("isDelayed", new BooleanSchema(false, "")),
                new ValuePair("isEstimate", new BooleanSchema(false, "")),
                new ValuePair("line", new ScalarSchema(false, "", null)),
                new ValuePair("lineDisplayName", new ScalarSchema(false, "", null)),
                new ValuePair("minutesAway", new NumberSchema(false, "", null)),
                new ValuePair("timeDescription", new ScalarSchema(false, "", null)));

        // The second argument lists the same seven keys as the property map, in a different order;
        // each component below follows this pattern, so adding a property means updating both.
        ObjectMetadata departureComponent = new ObjectMetadata(
                (Map) this.departureProperties,
                CollectionsKt.listOf(new String[]{"line", "lineDisplayName", "destination", "minutesAway", "isDelayed", "isEstimate", "timeDescription"}),
                "io.goodservice.theweekendest.assistant.Departure",
                true,
                "The next train of one line in one direction. ");

        this.directionDeparturesProperties = FunctionUtils.mapOf(
                new ValuePair("departures", new ListSchema(new ObjectRef("io.goodservice.theweekendest.assistant.Departure", "", false), false, "")),
                new ValuePair("header", new ScalarSchema(false, "", null)));

        ObjectMetadata directionDeparturesComponent = new ObjectMetadata(
                (Map) this.directionDeparturesProperties,
                CollectionsKt.listOf(new String[]{"header", "departures"}),
                "io.goodservice.theweekendest.assistant.DirectionDepartures",
                true,
                "Departures in one direction of travel. ");

        this.lineStatusProperties = FunctionUtils.mapOf(
                new ValuePair("line", new ScalarSchema(false, "", null)),
                new ValuePair("lineDisplayName", new ScalarSchema(false, "", null)),
                new ValuePair("notices", new ListSchema(new ScalarSchema(false, "", null), false, "")),
                new ValuePair("status", new ScalarSchema(false, "", null)),
                new ValuePair("summary", new ScalarSchema(false, "", null)),
                new ValuePair("url", new ScalarSchema(false, "", null)));

        ObjectMetadata lineStatusComponent = new ObjectMetadata(
                (Map) this.lineStatusProperties,
                CollectionsKt.listOf(new String[]{"line", "lineDisplayName", "status", "notices", "summary", "url"}),
                "io.goodservice.theweekendest.assistant.LineStatus",
                true,
                "The current service status of one subway line. ");

        this.stationDeparturesProperties = FunctionUtils.mapOf(
                new ValuePair("borough", new ScalarSchema(false, "", null)),
                new ValuePair("directions", new ListSchema(new ObjectRef("io.goodservice.theweekendest.assistant.DirectionDepartures", "", false), false, "")),
                new ValuePair("stationName", new ScalarSchema(false, "", null)),
                new ValuePair("summary", new ScalarSchema(false, "", null)),
                new ValuePair("url", new ScalarSchema(false, "", null)));

        ObjectMetadata stationDeparturesComponent = new ObjectMetadata(
                (Map) this.stationDeparturesProperties,
                CollectionsKt.listOf(new String[]{"stationName", "borough", "directions", "summary", "url"}),
                "io.goodservice.theweekendest.assistant.StationDepartures",
                true,
                "Upcoming departures at one station. ");

        // Registers all four components under the same names used in their ObjectMetadata and in
        // every ObjectRef; LineStatus and StationDepartures are also the return types of the two
        // functions.
        this.componentsMap = FunctionUtils.mapOf(
                new ValuePair("io.goodservice.theweekendest.assistant.Departure", departureComponent),
                new ValuePair("io.goodservice.theweekendest.assistant.DirectionDepartures", directionDeparturesComponent),
                new ValuePair("io.goodservice.theweekendest.assistant.LineStatus", lineStatusComponent),
                new ValuePair("io.goodservice.theweekendest.assistant.StationDepartures", stationDeparturesComponent));

        this.componentsMetadata = new ComponentsMetadata((Map) this.componentsMap);
    }

    /**
     * Returns the instance built in the constructor, so every call sees the same object.
     */
    @Override
    public final ComponentsMetadata getComponentsMetadata() {
        return this.componentsMetadata;
    }

    @Override
    public final Map getFunctionIdToMetadataMap() {
        return (Map) this.functionIdToMetadataMap;
    }
}
