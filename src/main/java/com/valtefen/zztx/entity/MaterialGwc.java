/*
 * Keeps one list of Material objects for each customer id in a static registry shared across the
 * process. getGwc returns the existing entry for an id, or creates, registers and returns an empty
 * one, so repeated calls with the same id share one list.
 */
package com.valtefen.zztx.entity;

import java.util.ArrayList;

public class MaterialGwc {
    private long customerId;
    private ArrayList<Material> materialArray;

    public ArrayList<Material> getMaterialArray() {
        // Creates the list on first access when the two-argument constructor received null, so
        // callers never get null.
        if (materialArray == null)
            materialArray = new ArrayList<Material>();
        return materialArray;
    }

    public long getCustomerId() {
        return customerId;
    }

    public MaterialGwc(long customerId, ArrayList<Material> materialArray) {
        this.customerId = customerId;
        this.materialArray = materialArray;
    }

    public MaterialGwc(long customerId){
        this.customerId = customerId;
        materialArray = new ArrayList<>();
    }

    public boolean isCustomer(long CustomerId){
        if(customerId == CustomerId)
            return true;
        return false;
    }

    private static ArrayList<MaterialGwc> gwcArray;
    private static ArrayList<MaterialGwc>  getGwcArray(){
        if(gwcArray == null)
            gwcArray = new ArrayList<MaterialGwc>();
        return gwcArray;
    }

    private static void addGwc(MaterialGwc gwc){
        getGwcArray().add(gwc);
    }

    /**
     * Linear search by id, where the first match wins. A miss registers a new entry, so a later
     * call with the same id finds it.
     */
    public static MaterialGwc getGwc(long customerId){
        MaterialGwc result = null;
        for (MaterialGwc item : getGwcArray()) {
            if(item.isCustomer(customerId)){
                result =  item;
                break;
            }

        }

        if(result == null){
            result = new MaterialGwc(customerId);
            addGwc(result);
        }

        return result;
    }
}
