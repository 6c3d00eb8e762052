package com.aldatra.newhome.view.framework;

/**
 * Adapter side of DragGridView: keeps the item order and marks the cell being dragged.
 */
public interface DragGridAdapter {

    void moveItem(int startposition, int endposition);

    void setSelectedPosition(int position);
}
