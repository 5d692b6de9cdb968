/*
 * Pairs an id and a title in package-visible fields with plain accessors. Gson maps them to the
 * keys _id and title by field name.
 */
package com.elnetix.driver.model;

public class typeGetSet {
    String _id;
    String title;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
