/*
 * Holds a plan template's id, code and name and carries them between components as a Parcelable.
 * writeToParcel writes the long id and then the two strings, and the Parcel constructor reads them
 * back in that order. The no-arg constructor leaves the id at 0 and the strings null until the
 * setters run.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:计划使用的模板
 */

public class PlanTemplate implements Parcelable {

    private long ConstructionTemplateId;
    private String TemplateCode;
    private String TemplateName;

    public PlanTemplate() {
    }

    public long getConstructionTemplateId() {
        return ConstructionTemplateId;
    }

    public String getTemplateCode() {
        return TemplateCode;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setConstructionTemplateId(long constructionTemplateId) {
        ConstructionTemplateId = constructionTemplateId;
    }

    public void setTemplateCode(String templateCode) {
        TemplateCode = templateCode;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ConstructionTemplateId);
        dest.writeString(this.TemplateCode);
        dest.writeString(this.TemplateName);
    }

    /**
     * Must track writeToParcel exactly, since a swapped read would misinterpret every later field.
     */
    protected PlanTemplate(Parcel in) {
        this.ConstructionTemplateId = in.readLong();
        this.TemplateCode = in.readString();
        this.TemplateName = in.readString();
    }

    public static final Creator<PlanTemplate> CREATOR = new Creator<PlanTemplate>() {
        @Override
        public PlanTemplate createFromParcel(Parcel source) {
            return new PlanTemplate(source);
        }

        @Override
        public PlanTemplate[] newArray(int size) {
            return new PlanTemplate[size];
        }
    };
}
