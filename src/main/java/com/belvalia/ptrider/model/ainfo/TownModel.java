/*
 * The fourth level of the area tree: an id and a name, plus cunlist, the VillageModel entries
 * beneath it. No logic. The list is null until set, and an empty list means a town with no
 * villages.
 */
package com.belvalia.ptrider.model.ainfo;

import java.util.List;

/**
 * A town of the area tree, with its villages.
 */
public class TownModel {
    private String id;
    private String name;
    private List<VillageModel> cunlist;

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

    public List<VillageModel> getCunlist() {
        return cunlist;
    }

    public void setCunlist(List<VillageModel> cunlist) {
        this.cunlist = cunlist;
    }
}
