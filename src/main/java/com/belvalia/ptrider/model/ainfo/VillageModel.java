package com.belvalia.ptrider.model.ainfo;

/**
 * A village, the last level of the area tree.
 */
public class VillageModel {
    private String id;
    private String name;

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
}
