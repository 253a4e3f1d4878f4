package com.belvalia.ptrider.model;

/**
 * A row of a menu list: its title and a drawable resource id.
 */
public class ItemModel {
    private String name;
    private int pic;

    public ItemModel(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }
}
