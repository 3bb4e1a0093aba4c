/*
 * Drains a sequence into a read-only list, using up its single iteration in encounter order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class IterablesKt extends MapsKt {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // A size of zero gives an empty list and a size of one gives a single-element list; larger
        // results keep the filled ArrayList.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
