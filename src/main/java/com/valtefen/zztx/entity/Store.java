package com.valtefen.zztx.entity;

import java.util.ArrayList;

/**
 * Answer of /Api/Store/GetStoresByOrgCode: the stores of the organisation under Data.
 */
public class Store {
    private ArrayList<Stores> Data;

    public ArrayList<Stores> getData() {
        return Data;
    }
}
