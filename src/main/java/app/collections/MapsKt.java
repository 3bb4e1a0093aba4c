/*
 * Builds maps from pairs and turns an iterator into a sequence that can be iterated once. toMap
 * chooses an empty, singleton or insertion-ordered map by size, and hands multi-pair filling to
 * putPairs.
 */
package app.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class MapsKt {
    /**
     * The argument must be a Collection, and a one-element argument must also be a List, because
     * both are cast unchecked; for example, three pairs give a LinkedHashMap in input order.
     */
    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        Map<K, V> singletonMap;
        Collection collection = (Collection) iterable;
        int size = collection.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(collection.size()));
                putPairs(iterable, linkedHashMap);
                return linkedHashMap;
            }
            Pair<? extends K, ? extends V> pair = (Pair) ((List) iterable).get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        } else {
            singletonMap = kotlin.collections.MapsKt.emptyMap();
        }
        return singletonMap;
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putPairs(Iterable<? extends Pair<? extends K, ? extends V>> iterable, M destination) {
        // Any iterable of pairs is accepted.
        for (Pair<? extends K, ? extends V> next : iterable) {
            // A repeated key keeps the value of its last pair, so (a,1) then (a,2) leaves a mapped
            // to 2 and the size at one.
            destination.put(next.getFirst(), next.getSecond());
        }
        return destination;
    }

    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        // The lambda returns the same iterator on every call; ConstrainedOnceSequence makes a
        // second iterator() call throw instead of handing back an exhausted iterator.
        Sequence<T> sequence = () -> (Iterator<T>) it;
        // wrap only once
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }
}
