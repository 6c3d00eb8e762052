// Stands in for net.collection.filter's group: the items CollectionFilter.groupBy put under one key.
package net.collection.filter;

import java.util.ArrayList;

public class Group<K, T> extends ArrayList<T> {

    public final K key;

    public Group(K key) {
        this.key = key;
    }
}
