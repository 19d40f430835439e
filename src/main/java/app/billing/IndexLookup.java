package app.billing;

import kotlin.jvm.functions.Function1;

public final class IndexLookup implements Function1<Object, Object> {

    public final int variant;
    public final Function1<Object, Object> source;

    public IndexLookup(Function1<Object, Object> contentBuilder, int i) {
        this.variant = i;
        this.source = contentBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                Object object = source.invoke(obj);
                // Variant 0 maps a key to its ROUTE_INDEX position, and keys with no entry get
                // ROUTE_ORDER.size().
                Integer integer = (Integer) TransitViewModel.Companion.getROUTE_INDEX().get(object);
                // Unknown routes sort after all known ones
                if (integer == null) {
                    integer = Integer.valueOf(TransitViewModel.Companion.getROUTE_ORDER().size());
                }
                return integer;
            }
            default:
                // Other variants use the source value itself as the sort key; a non-Comparable
                // value makes this cast throw.
                return (Comparable) source.invoke(obj);
        }
    }
}
