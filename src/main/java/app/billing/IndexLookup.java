package app.billing;

import app.functions.ContentBuilder;

public final class IndexLookup implements ContentBuilder {

    public final int variant;
    public final ContentBuilder source;

    public IndexLookup(ContentBuilder contentBuilder, int i) {
        this.variant = i;
        this.source = contentBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                Object object = source.invoke(obj);
                // Variant 0 maps a key to its routeOrder position, and keys with no entry get
                // routeIds.size().
                Integer integer = (Integer) TransitViewModel.routeOrder.get(object);
                // Unknown routes sort after all known ones
                if (integer == null) {
                    integer = Integer.valueOf(TransitViewModel.routeIds.size());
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
