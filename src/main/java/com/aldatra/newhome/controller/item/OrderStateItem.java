/*
 * Adds two public ints, State and Number, to BaseName, with no logic.
 */
package com.aldatra.newhome.controller.item;

public class OrderStateItem extends BaseName {

    public int State;
    public int Number;
}
