package com.renbetor.app.model;

/**
 * One tab chip of the home filter bar. Not read from JSON.
 */
public class TopTabsModel {

    private String title;

    private boolean selected;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
