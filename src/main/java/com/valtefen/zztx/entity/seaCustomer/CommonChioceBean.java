package com.valtefen.zztx.entity.seaCustomer;

/**
 * One row of the common choice list: id and name shown, the source object and the selection.
 */
public class CommonChioceBean {
    private long id;
    private String name;
    private Object obj;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
