/*
 * Builds, once at class load, the metadata for the next-trains function: its id, a single
 * stationName parameter, and a return type that refers to the StationDepartures component.
 */
package app.assistant;

import kotlin.collections.CollectionsKt;

import java.util.List;

import schema.FunctionParam;
import schema.ObjectRef;
import schema.ReturnType;
import schema.ScalarSchema;
import schema.FunctionMetadata;

public abstract class NextTrainsFunction {

    public static final FunctionMetadata nextTrainsFunction;

    static {
        // Unlike lineName in LineStatusFunction, this schema's first flag is true.
        ScalarSchema stationNameSchema = new ScalarSchema(true, "", null);
        List<FunctionParam> parameters = CollectionsKt.listOf(
                new FunctionParam("stationName", true, stationNameSchema, ""));

        // The referenced name must equal a key of SubwayMetadataProvider's components map.
        ObjectRef ref = new ObjectRef(
                "io.goodservice.theweekendest.assistant.StationDepartures", "", false);
        ReturnType returnType = new ReturnType(ref, "");

        nextTrainsFunction = new FunctionMetadata(
                "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getNextTrains",
                parameters,
                returnType
        );
    }
}
