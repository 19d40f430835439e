/*
 * Builds, once at class load, the metadata for the line-status function: its id, a single lineName
 * parameter whose ScalarSchema has its first flag false, and a return type that refers to the
 * LineStatus component.
 */
package app.assistant;

import kotlin.collections.CollectionsKt;

import java.util.List;

import schema.FunctionParam;
import schema.ObjectRef;
import schema.ReturnType;
import schema.ScalarSchema;
import schema.FunctionMetadata;

public abstract class LineStatusFunction {

    public static final FunctionMetadata lineStatusFunction;

    static {
        ScalarSchema lineNameSchema = new ScalarSchema(false, "", null);
        List<FunctionParam> parameters = CollectionsKt.listOf(
                new FunctionParam("lineName", true, lineNameSchema, ""));

        // This name must equal a key of SubwayMetadataProvider's components map.
        ObjectRef ref = new ObjectRef("io.goodservice.theweekendest.assistant.LineStatus", "",false);
        ReturnType returnType = new ReturnType(ref, "");

        lineStatusFunction = new FunctionMetadata(
                "io.goodservice.theweekendest.assistant.SubwayAppFunctions#getLineStatus",
                parameters,
                returnType
        );
    }
}
