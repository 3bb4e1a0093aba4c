package app.collections;

import base.NetworkChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import checks.NullChecks;
import maps.EmptyMap;
import tuples.ValuePair;

public class MapsKt extends NetworkChecker {
    public static final <K, V> Map<K, V> toMap(Iterable<? extends ValuePair<? extends K, ? extends V>> iterable) {
        Map<K, V> singletonMap;
        // The iterable must be a Collection, and with one element also a List.
        Collection collection = (Collection) iterable;
        int size = collection.size();
        if (size != 0) {
            if (size != 1) {
                // Insertion order is kept; with duplicate keys the later pair wins.
                LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(NetworkChecker.mapCapacity(collection.size()));
                putPairs(iterable, linkedHashMap);
                return linkedHashMap;
            }
            ValuePair<? extends K, ? extends V> pair = (ValuePair) ((List) iterable).get(0);
            NullChecks.checkParameter(pair, "pair");
            singletonMap = Collections.singletonMap(pair.first, pair.second);
            NullChecks.checkExpression(singletonMap, "singletonMap(pair.first, pair.second)");
        } else {
            singletonMap = EmptyMap.INSTANCE;
        }
        return singletonMap;
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putPairs(Iterable<? extends ValuePair<? extends K, ? extends V>> iterable, M destination) {
        // The iterable must be an ArrayList or this cast throws.
        for (ValuePair<? extends K, ? extends V> next : (ArrayList<? extends ValuePair<? extends K, ? extends V>>) iterable) {
            destination.put(next.first, next.second);
        }
        return destination;
    }

    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        NullChecks.checkParameter(it, "<this>");
        Sequence<T> sequence = new BillDetailsFragment(it);
        // wrap only once
        return !(sequence instanceof WrappedSequence) ? new WrappedSequence<>(sequence) : sequence;
    }
}
