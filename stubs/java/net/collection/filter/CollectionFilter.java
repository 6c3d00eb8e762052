// Stands in for the small net.collection.filter library (filter, map and group-by over collections).
package net.collection.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionFilter {

    private CollectionFilter() {
    }

    /** The items the predicate accepts, in order, as a new list. */
    public static <T> List<T> filter(Iterable<? extends T> items, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<T>();
        for (T item : items) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The function's results, in order, as a new list; null results are left out. */
    public static <F, T> ArrayList<T> map(Iterable<? extends F> items, Function<? super F, ? extends T> function) {
        ArrayList<T> result = new ArrayList<T>();
        for (F item : items) {
            T out = function.apply(item);
            if (out != null) {
                result.add(out);
            }
        }
        return result;
    }

    /** One group per distinct key, in the order the keys first appear. */
    public static <K, T> List<Group<K, T>> groupBy(Iterable<? extends T> items, Function<? super T, ? extends K> key) {
        Map<K, Group<K, T>> groups = new LinkedHashMap<K, Group<K, T>>();
        for (T item : items) {
            K k = key.apply(item);
            Group<K, T> group = groups.get(k);
            if (group == null) {
                group = new Group<K, T>(k);
                groups.put(k, group);
            }
            group.add(item);
        }
        return new ArrayList<Group<K, T>>(groups.values());
    }
}
