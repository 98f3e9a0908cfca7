package com.valtefen.zztx.entity;

/**
 * One customer extension field: its key (ExtC.. choice, ExtD.. date, ExtN.. number, else text),
 * its caption and the value entered (CustomerInitData, Date or String).
 */
public class ExtensionFieldBean {
    private String key;
    private String value;
    private Object parcelable;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Object getParcelable() {
        return parcelable;
    }

    public void setParcelable(Object parcelable) {
        this.parcelable = parcelable;
    }
}
