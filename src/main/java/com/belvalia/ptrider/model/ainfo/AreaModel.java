/*
 * A district in the area tree: an id and a name, plus zhenlist, the towns under it. It is a plain
 * bean with no logic. Nothing initialises the list, so it stays null until a setter or a parser
 * fills it.
 */
package com.belvalia.ptrider.model.ainfo;

import java.util.List;

/**
 * A district of the area tree, with its towns.
 */
public class AreaModel {
    private String id;
    private String name;
    private List<TownModel> zhenlist;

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

    public List<TownModel> getZhenlist() {
        return zhenlist;
    }

    public void setZhenlist(List<TownModel> zhenlist) {
        this.zhenlist = zhenlist;
    }
}
