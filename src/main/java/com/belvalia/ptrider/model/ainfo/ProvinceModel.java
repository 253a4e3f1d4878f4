/*
 * The root level of the area tree. The path runs ProvinceModel.shilist to CityModel.qulist to
 * AreaModel.zhenlist to TownModel.cunlist and ends at VillageModel. Each list stays null until it
 * is set.
 */
package com.belvalia.ptrider.model.ainfo;

import java.util.List;

/**
 * A province of the diqulist area tree, with its cities.
 */
public class ProvinceModel {
    private String id;
    private String name;
    private List<CityModel> shilist;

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

    public List<CityModel> getShilist() {
        return shilist;
    }

    public void setShilist(List<CityModel> shilist) {
        this.shilist = shilist;
    }
}
