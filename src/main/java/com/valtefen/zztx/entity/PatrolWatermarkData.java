/*
 * Carries three strings between components as a Parcelable: the worker principal, the
 * questionnaire name and the questionnaire type. An instance is built either from those three
 * values or from a Parcel. writeToParcel and the Parcel constructor both use the order
 * WorkerPrincipal, QuesNaireName, QuesNaireType. Only the worker getter substitutes a placeholder;
 * the other two getters return whatever was stored, null included.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Describe:质检功能中照片的水印数据
 */

public class PatrolWatermarkData implements Parcelable {

    private String WorkerPrincipal;
    private String QuesNaireName;
    private String QuesNaireType;

    public PatrolWatermarkData(String workerPrincipal, String quesNaireName, String quesNaireType) {
        WorkerPrincipal = workerPrincipal;
        QuesNaireName = quesNaireName;
        QuesNaireType = quesNaireType;
    }

    /**
     * Reads in the same order writeToParcel writes, and a null string written there comes back as
     * null here.
     */
    protected PatrolWatermarkData(Parcel in) {
        WorkerPrincipal = in.readString();
        QuesNaireName = in.readString();
        QuesNaireType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WorkerPrincipal);
        dest.writeString(QuesNaireName);
        dest.writeString(QuesNaireType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PatrolWatermarkData> CREATOR = new Creator<PatrolWatermarkData>() {
        @Override
        public PatrolWatermarkData createFromParcel(Parcel in) {
            return new PatrolWatermarkData(in);
        }

        @Override
        public PatrolWatermarkData[] newArray(int size) {
            return new PatrolWatermarkData[size];
        }
    };

    /**
     * A null or empty WorkerPrincipal is returned as "无", so callers always get displayable text.
     * The stored field itself is left unchanged.
     */
    public String getWorkerPrincipal() {
        return TextUtils.isEmpty(WorkerPrincipal) ? "无" : WorkerPrincipal;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }

    public String getQuesNaireName() {
        return QuesNaireName;
    }

    public void setQuesNaireName(String quesNaireName) {
        QuesNaireName = quesNaireName;
    }

    public String getQuesNaireType() {
        return QuesNaireType;
    }

    public void setQuesNaireType(String quesNaireType) {
        QuesNaireType = quesNaireType;
    }
}
