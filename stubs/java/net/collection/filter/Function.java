// Stands in for net.collection.filter's mapping function (used by CollectionFilter.map and groupBy).
package net.collection.filter;

public interface Function<F, T> {
    T apply(F item);
}
