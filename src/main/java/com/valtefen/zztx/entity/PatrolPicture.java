/*
 * Extends Picture with a patrol detail id and a questionnaire id. ORMLite stores both ids in their
 * own columns, and the object can be passed between components as a Parcelable. When parceling,
 * the two ints are written after everything Picture writes, and the Parcel constructor reads them
 * back in the same order after super(in). Equality and hashing come from Picture, so two instances
 * that differ only in these ids compare equal.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * Describe:带质检详情ID的照片对象
 */

public class PatrolPicture extends Picture implements Parcelable {

    /**
     * Public so that queries can filter by patrol detail or questionnaire using the same strings
     * the field mappings declare.
     */
    public static final String COLUMN_PATROL_DETAIL_ID = "patrol_detail_id";
    public static final String COLUMN_QUESTIONNAIRE_ID = "questionnaire_id";

    @DatabaseField(columnName = COLUMN_PATROL_DETAIL_ID)
    @Expose(serialize = false, deserialize = true)
    private int patrolDetailId;

    @DatabaseField(columnName = COLUMN_QUESTIONNAIRE_ID)
    @Expose(serialize = false, deserialize = true)
    private int questionnaireId;

    public PatrolPicture() {
    }

    public int getPatrolDetailId() {
        return patrolDetailId;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public void setPatrolDetailId(int patrolDetailId) {
        this.patrolDetailId = patrolDetailId;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must go first, because the Parcel constructor calls super(in) before
        // reading these two ints. Any change here must be mirrored there.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.patrolDetailId);
        dest.writeInt(this.questionnaireId);
    }

    protected PatrolPicture(Parcel in) {
        super(in);
        this.patrolDetailId = in.readInt();
        this.questionnaireId = in.readInt();
    }

    public static final Parcelable.Creator<PatrolPicture> CREATOR = new Parcelable.Creator<PatrolPicture>() {
        @Override
        public PatrolPicture createFromParcel(Parcel source) {
            return new PatrolPicture(source);
        }

        @Override
        public PatrolPicture[] newArray(int size) {
            return new PatrolPicture[size];
        }
    };
}
