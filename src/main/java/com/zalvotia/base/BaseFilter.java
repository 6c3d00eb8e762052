package com.zalvotia.base;

/**
 * Marks a filter page that a filter screen holds while it is shown.
 */
public interface BaseFilter {
}
