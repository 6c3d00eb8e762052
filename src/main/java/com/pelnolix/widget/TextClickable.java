/*
 * An empty marker interface with no methods; TextShow implements it and uses it as its listener
 * type.
 */
package com.pelnolix.widget;

public abstract interface TextClickable {
}
