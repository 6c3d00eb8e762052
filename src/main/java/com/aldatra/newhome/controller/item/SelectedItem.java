package com.aldatra.newhome.controller.item;

/**
 * A selectable id/name pair, shown in the drop-down filter popups.
 */
public class SelectedItem {
    private String ID;
    private String Name;
    private boolean selected;

    public SelectedItem(String id, String name, boolean selected) {
        this.ID = id;
        this.Name = name;
        this.selected = selected;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
