package com.elnetix.driver.model;

import java.util.ArrayList;

/**
 * One entry of a server list filled by hand from JSON: a car (id, title as name, make, and its
 * car types), or a zone (id and name).
 */
public class CityGetSet {
    String _id;
    String name;
    String make;
    /**
     * Starts empty rather than null, so a zone entry, which has no car types, can be looped over
     * without a null check; setType(null) undoes that.
     */
    ArrayList<typeGetSet> type = new ArrayList<>();

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public ArrayList<typeGetSet> getType() {
        return type;
    }

    public void setType(ArrayList<typeGetSet> type) {
        this.type = type;
    }
}
