/*
 * Models a two-level menu: a list of expandable groups, each with a name, two int background
 * values and its child items, plus a separate list of items outside any group. Only GroupItem is
 * Parcelable, so a single item can be passed in an Intent or Bundle, while MainFeatures and
 * MainGroup cannot. The class only stores and returns the lists it is given, and the getters
 * return the same list objects, so changes made through them show in every holder.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The main menu read from res/xml/main.xml: the header items (Other) and the expandable groups.
 */
public class MainFeatures {
    /**
     * Null until setGroups is called, since no default empty list is created; the same holds for
     * other and for childes.
     */
    private ArrayList<MainGroup> groups;
    private ArrayList<GroupItem> other;

    public ArrayList<MainGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<MainGroup> groups) {
        this.groups = groups;
    }

    public ArrayList<GroupItem> getOther() {
        return other;
    }

    public void setOther(ArrayList<GroupItem> other) {
        this.other = other;
    }

    /**
     * 菜单分组
     */
    public static class MainGroup {
        private String name;
        private int backgroundNormal;
        private int backgroundExpanded;
        private ArrayList<GroupItem> childes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBackgroundNormal() {
            return backgroundNormal;
        }

        public void setBackgroundNormal(int backgroundNormal) {
            this.backgroundNormal = backgroundNormal;
        }

        public int getBackgroundExpanded() {
            return backgroundExpanded;
        }

        public void setBackgroundExpanded(int backgroundExpanded) {
            this.backgroundExpanded = backgroundExpanded;
        }

        public ArrayList<GroupItem> getChildes() {
            return childes;
        }

        public void setChildes(ArrayList<GroupItem> childes) {
            this.childes = childes;
        }
    }

    /**
     * 菜单项：intentClass是点击打开的界面，actionClass是列表项打开的界面，url是列表或网页地址
     */
    public static class GroupItem implements Parcelable {
        private String name;
        /**
         * icon and layout are 0 until set, and an unset value also reads back as 0 after
         * parceling.
         */
        private int icon;
        private int layout;
        private String permissionName;
        private String url;
        /**
         * Class objects are Serializable, so they are parceled with writeSerializable, and the
         * class must be loadable when the parcel is read back.
         */
        private Class<?> intentClass;
        private Class<?> actionClass;
        /**
         * Unlike the other fields, this one is public and has no accessor. It is parceled as a
         * Serializable, so every value put in the map must also be Serializable, or writing the
         * parcel throws.
         */
        public HashMap<String, Object> params;

        public GroupItem() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public void setPermissionName(String permissionName) {
            this.permissionName = permissionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Class<?> getIntentClass() {
            return intentClass;
        }

        public void setIntentClass(Class<?> intentClass) {
            this.intentClass = intentClass;
        }

        public Class<?> getActionClass() {
            return actionClass;
        }

        public void setActionClass(Class<?> actionClass) {
            this.actionClass = actionClass;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is name, icon, layout, permissionName, url, intentClass,
            // actionClass, params, and the Parcel constructor must read the same sequence.
            dest.writeString(this.name);
            dest.writeInt(this.icon);
            dest.writeInt(this.layout);
            dest.writeString(this.permissionName);
            dest.writeString(this.url);
            dest.writeSerializable(this.intentClass);
            dest.writeSerializable(this.actionClass);
            dest.writeSerializable(this.params);
        }

        /**
         * The unchecked cast of params is needed because readSerializable returns Object and loses
         * the generic type; a null map is written and read back as null.
         */
        @SuppressWarnings("unchecked")
        protected GroupItem(Parcel in) {
            this.name = in.readString();
            this.icon = in.readInt();
            this.layout = in.readInt();
            this.permissionName = in.readString();
            this.url = in.readString();
            this.intentClass = (Class<?>) in.readSerializable();
            this.actionClass = (Class<?>) in.readSerializable();
            this.params = (HashMap<String, Object>) in.readSerializable();
        }

        public static final Creator<GroupItem> CREATOR = new Creator<GroupItem>() {
            @Override
            public GroupItem createFromParcel(Parcel source) {
                return new GroupItem(source);
            }

            @Override
            public GroupItem[] newArray(int size) {
                return new GroupItem[size];
            }
        };
    }
}
