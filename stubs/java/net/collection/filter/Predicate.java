// Stands in for net.collection.filter's Predicate (the test CollectionFilter.filter applies).
package net.collection.filter;

public interface Predicate<T> {
    boolean apply(T item);
}
