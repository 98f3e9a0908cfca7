/*
 * Carries one user's profile, account flags and audit data, and passes it between Android
 * components as a Parcelable. writeToParcel writes every field in declaration order with the types
 * interleaved, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Dates travel as millisecond longs with -1 standing for null rather than through
 * serialization. The remaining members are getters and setters over the fields.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class CurrUserBean implements Parcelable {

    /**
     * Field order here matches the parcel order exactly; a new field has to be written and read at
     * the same position in both writeToParcel and the Parcel constructor.
     */
    private String PostIds;
    private int UserId;
    private String UserCode;
    private String UserName;
    private String PinYin;
    private String Password;
    private String Sex;
    /**
     * Birthday and JoinDate are plain strings, so they cross the parcel as text and no date
     * conversion happens for them.
     */
    private String Birthday;
    private String IDNum;
    private String Address;
    private String MobileTel;
    private String Tel;
    private String JoinDate;
    private int Status;
    private boolean IsSys;
    /**
     * This and the other two Date fields are encoded as longs in the parcel, not as serialized
     * objects.
     */
    private Date LastLoginDate;
    private String LastLoginIP;
    private int LoginCount;
    private String Skin;
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private Date EditDate;
    private int EditUserId;
    private String EditUserName;
    private String OrgCode;
    private String OrgName;
    private String RoleNames;
    private String DeptCode;
    private String DeptName;
    private boolean IsAllowClientLogin;
    private boolean IsAllowPhoneLogin;
    private String PostNames;
    private String SkinBack;
    private boolean IsAllowUnion;
    /**
     * __State and __IsCheck are the last two values in the parcel, an int followed by a byte.
     */
    private int __State;
    private boolean __IsCheck;

    public void setPostIds(String PostIds) {
        this.PostIds = PostIds;
    }

    public String getPostIds() {
        return PostIds;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setPinYin(String PinYin) {
        this.PinYin = PinYin;
    }

    public String getPinYin() {
        return PinYin;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPassword() {
        return Password;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getSex() {
        return Sex;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public String getIDNum() {
        return IDNum;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setMobileTel(String MobileTel) {
        this.MobileTel = MobileTel;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public void setJoinDate(String JoinDate) {
        this.JoinDate = JoinDate;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setIsSys(boolean IsSys) {
        this.IsSys = IsSys;
    }

    /**
     * The boolean getters use the get prefix with the field name, as in getIsSys, rather than the
     * is prefix.
     */
    public boolean getIsSys() {
        return IsSys;
    }

    public void setLastLoginDate(Date LastLoginDate) {
        this.LastLoginDate = LastLoginDate;
    }

    /**
     * Returns the stored Date object itself; changing it changes this bean and the value a later
     * writeToParcel writes.
     */
    public Date getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginIP(String LastLoginIP) {
        this.LastLoginIP = LastLoginIP;
    }

    public String getLastLoginIP() {
        return LastLoginIP;
    }

    public void setLoginCount(int LoginCount) {
        this.LoginCount = LoginCount;
    }

    public int getLoginCount() {
        return LoginCount;
    }

    public void setSkin(String Skin) {
        this.Skin = Skin;
    }

    public String getSkin() {
        return Skin;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setEditDate(Date EditDate) {
        this.EditDate = EditDate;
    }

    public Date getEditDate() {
        return EditDate;
    }

    public void setEditUserId(int EditUserId) {
        this.EditUserId = EditUserId;
    }

    public int getEditUserId() {
        return EditUserId;
    }

    public void setEditUserName(String EditUserName) {
        this.EditUserName = EditUserName;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setRoleNames(String RoleNames) {
        this.RoleNames = RoleNames;
    }

    public String getRoleNames() {
        return RoleNames;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setIsAllowClientLogin(boolean IsAllowClientLogin) {
        this.IsAllowClientLogin = IsAllowClientLogin;
    }

    public boolean getIsAllowClientLogin() {
        return IsAllowClientLogin;
    }

    public void setIsAllowPhoneLogin(boolean IsAllowPhoneLogin) {
        this.IsAllowPhoneLogin = IsAllowPhoneLogin;
    }

    public boolean getIsAllowPhoneLogin() {
        return IsAllowPhoneLogin;
    }

    public void setPostNames(String PostNames) {
        this.PostNames = PostNames;
    }

    public String getPostNames() {
        return PostNames;
    }

    public void setSkinBack(String SkinBack) {
        this.SkinBack = SkinBack;
    }

    public String getSkinBack() {
        return SkinBack;
    }

    public void setIsAllowUnion(boolean IsAllowUnion) {
        this.IsAllowUnion = IsAllowUnion;
    }

    public boolean getIsAllowUnion() {
        return IsAllowUnion;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public int get__State() {
        return __State;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public boolean get__IsCheck() {
        return __IsCheck;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PostIds);
        dest.writeInt(this.UserId);
        dest.writeString(this.UserCode);
        dest.writeString(this.UserName);
        dest.writeString(this.PinYin);
        dest.writeString(this.Password);
        dest.writeString(this.Sex);
        dest.writeString(this.Birthday);
        dest.writeString(this.IDNum);
        dest.writeString(this.Address);
        dest.writeString(this.MobileTel);
        dest.writeString(this.Tel);
        dest.writeString(this.JoinDate);
        dest.writeInt(this.Status);
        // true becomes byte 1 and false byte 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.IsSys ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and any other as its getTime() milliseconds. For example, a
        // Date with time 1500 is written as 1500 and read back as new Date(1500), while a Date
        // whose time is exactly -1 is indistinguishable from null and comes back as null.
        dest.writeLong(this.LastLoginDate != null ? this.LastLoginDate.getTime() : -1);
        dest.writeString(this.LastLoginIP);
        dest.writeInt(this.LoginCount);
        dest.writeString(this.Skin);
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.RoleNames);
        dest.writeString(this.DeptCode);
        dest.writeString(this.DeptName);
        dest.writeByte(this.IsAllowClientLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAllowPhoneLogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.PostNames);
        dest.writeString(this.SkinBack);
        dest.writeByte(this.IsAllowUnion ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string and date null, every int 0 and every boolean false.
     */
    public CurrUserBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; swapping any two lines here
     * without changing the writer would shift the fields after them.
     */
    protected CurrUserBean(Parcel in) {
        this.PostIds = in.readString();
        this.UserId = in.readInt();
        this.UserCode = in.readString();
        this.UserName = in.readString();
        this.PinYin = in.readString();
        this.Password = in.readString();
        this.Sex = in.readString();
        this.Birthday = in.readString();
        this.IDNum = in.readString();
        this.Address = in.readString();
        this.MobileTel = in.readString();
        this.Tel = in.readString();
        this.JoinDate = in.readString();
        this.Status = in.readInt();
        this.IsSys = in.readByte() != 0;
        // Reads the raw long first so it can be checked against -1 before a Date is built.
        long tmpLastLoginDate = in.readLong();
        // -1 maps to null and any other value becomes a new Date with that many milliseconds.
        this.LastLoginDate = tmpLastLoginDate == -1 ? null : new Date(tmpLastLoginDate);
        this.LastLoginIP = in.readString();
        this.LoginCount = in.readInt();
        this.Skin = in.readString();
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.RoleNames = in.readString();
        this.DeptCode = in.readString();
        this.DeptName = in.readString();
        // Each login flag is one byte; a nonzero value is read as true.
        this.IsAllowClientLogin = in.readByte() != 0;
        this.IsAllowPhoneLogin = in.readByte() != 0;
        this.PostNames = in.readString();
        this.SkinBack = in.readString();
        this.IsAllowUnion = in.readByte() != 0;
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name when unparceling, so it must keep the name
     * CREATOR and stay public, static and final.
     */
    public static final Parcelable.Creator<CurrUserBean> CREATOR = new Parcelable.Creator<CurrUserBean>() {
        @Override
        public CurrUserBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new CurrUserBean(source);
        }

        @Override
        public CurrUserBean[] newArray(int size) {
            // Lets the framework allocate typed arrays; the returned array holds only nulls until
            // filled.
            return new CurrUserBean[size];
        }
    };
}
