/*
 * Holds a picture record with a database-generated id, a local file path, a type code from the
 * TYPE_ constants and a deletion flag, stored by ORMLite and moved through Android Parcels. With a
 * Gson instance that honours Expose, id, localPath and localPictureType are read from JSON but
 * never written to it, while IsDelete goes both ways. Equality and hashing use id, localPath and
 * localPictureType together and ignore IsDelete, so two records that differ only in that flag
 * count as equal.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * 图片实体基类
 *
 */
public class BasePicture implements Parcelable {


    /**
     * Type codes run from 1 to 16 with each value used once, though 12 is declared before 11. A
     * new type needs an unused number, because localPictureType stores the raw int.
     */
    public final static int TYPE_PATROL_PICTURE = 1;//巡检新增图片
    public final static int TYPE_PATROL_QUESTION_PICTURE = 2;//巡检质量问题点图片
    public final static int TYPE_PATROL_FINE_PICTURE = 3;//巡检优点图片
    /**
     * 延期报审
     */
    public final static int TYPE_PLAN_EXTENSION_PICTURE = 4;
    /**
     * 计划编审
     */
    public final static int TYPE_PLAN_COMPILATION_PICTURE = 5;
    /**
     * 计划批复开始时间
     */
    public final static int TYPE_PLAN_START_PICTURE = 6;
    /**
     * 计划批复
     */
    public static final int TYPE_PLAN_PICTURE = 7;

    public static final int TYPE_MATERIAL_ORDER_DETAIL_PICTURE = 8;

    /**
     * 在填写问题点页面，创建问题点图片
     */
    public static final int TYPE_CHECK_QUESTION_PICTURE = 9;

    /**
     * 填写优点图片
     */
    public static final int TYPE_DAILY_PATROL_FINE_PICTURE = 10;
    /**
     * 选择优点图片
     */
    public static final int TYPE_DAILY_PATROL_FINE_PICTURE_ADD = 12;
    /**
     * 填写申诉图片
     */
    public static final int TYPE_MY_COMPLAIN_PICTURE = 11;

    /**
     * 设变图片
     */
    public static final int TYPE_CHANGE_ORDER_PICTURE = 13;

    /**
     * 每日巡检图片
     */
    public static final int TYPE_DAILY_PATROL_PICTURE = 14;

    /**
     * 每日巡检不合格图片
     */
    public static final int TYPE_DAILY_PATROL_UNQUALIFIED_PICTURE = 15;

    /**
     * 头像
     */
    public static final int TYPE_HEAD_PICTURE = 16;

    private static final String COLUMN_ID = "id";
    public static final String COLUMN_LOCAL_PATH = "localPath";
    public static final String COLUMN_LOCAL_PICTURE_TYPE = "picture_type";
    /**
     * generatedId lets the database assign the id on insert, so a new object keeps 0 until it is
     * saved.
     */
    @Expose(deserialize = true, serialize = false)
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    long id;

    @Expose(deserialize = true, serialize = false)
    @DatabaseField(columnName = COLUMN_LOCAL_PATH)
    String localPath;

    //本地图片类型
    @Expose(deserialize = true, serialize = false)
    @DatabaseField(columnName = COLUMN_LOCAL_PICTURE_TYPE)
    int localPictureType;


    @Expose
    @DatabaseField
    boolean IsDelete;// 是否删除图片

    public BasePicture() {
    }


    /**
     * The base implementation always returns null.
     */
    public String getPath() {
        return null;
    }

    public long getId() {
        return id;
    }

    /**
     * Takes an int, which widens into the long field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getLocalPictureType() {
        return localPictureType;
    }

    public void setLocalPictureType(int localPictureType) {
        this.localPictureType = localPictureType;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a BasePicture with
        // the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        BasePicture that = (BasePicture) o;
        if (id != that.id) return false;
        if (localPictureType != that.localPictureType) return false;
        return localPath != null ? localPath.equals(that.localPath) : that.localPath == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves (e.g. id 5 gives 5),
        // then mixes in the path and the type with multiplier 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (localPath != null ? localPath.hashCode() : 0);
        result = 31 * result + localPictureType;
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.localPath);
        dest.writeInt(this.localPictureType);
        // IsDelete travels as a single byte, 1 or 0.
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
    }

    protected BasePicture(Parcel in) {
        this.id = in.readLong();
        this.localPath = in.readString();
        this.localPictureType = in.readInt();
        this.IsDelete = in.readByte() != 0;
    }


    /**
     * Rebuilds plain BasePicture instances from the four written fields.
     */
    public static final Creator<BasePicture> CREATOR = new Creator<BasePicture>() {
        @Override
        public BasePicture createFromParcel(Parcel source) {
            return new BasePicture(source);
        }

        @Override
        public BasePicture[] newArray(int size) {
            return new BasePicture[size];
        }
    };
}
