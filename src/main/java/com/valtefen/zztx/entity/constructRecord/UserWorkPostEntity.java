package com.valtefen.zztx.entity.constructRecord;

/**
 * A work post or a user of a post in the construction diary people picker.
 */
public class UserWorkPostEntity {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
