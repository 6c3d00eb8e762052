// Stands in for net.collection.filter's pair of two values.
package net.collection.filter;

public class Pair<A, B> {

    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
