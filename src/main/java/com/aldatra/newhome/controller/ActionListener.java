/*
 * Two no-argument callbacks: one on pull-down, one on reaching bottom.
 */
package com.aldatra.newhome.controller;

public interface ActionListener {

    void onPullDown();

    void onReachBottom();
}
