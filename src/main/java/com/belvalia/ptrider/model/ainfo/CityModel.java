/*
 * A city in the area tree: an id and a name, plus qulist, the AreaModel districts under it. No
 * logic. The list is null until set, so anything walking the tree has to allow for a missing
 * level.
 */
package com.belvalia.ptrider.model.ainfo;

import java.util.List;

/**
 * A city of the area tree, with its districts.
 */
public class CityModel {
    private String id;
    private String name;
    private List<AreaModel> qulist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaModel> getQulist() {
        return qulist;
    }

    public void setQulist(List<AreaModel> qulist) {
        this.qulist = qulist;
    }
}
