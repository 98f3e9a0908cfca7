/*
 * Maps Material objects to rows of the MATERIAL table for greenDAO and back. Inserts and updates
 * pass through bindValues, and loading passes through readEntity. Each Property ordinal in
 * Properties is also the column's position in createTable, the cursor offset used by readEntity
 * and, plus one, the statement index used by bindValues. These four places must change together
 * when a column is added or reordered. The entity has no primary key, so readKey, getKey,
 * updateKeyAfterInsert and hasKey all report that no key exists.
 */
package com.valtefen.zztx.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MaterialDao extends AbstractDao<Material, Void>{
    /**
     * Matches the table name written out literally in createTable and dropTable, so renaming the
     * table means editing all three.
     */
    public static final String TABLENAME = "MATERIAL";

    /**
     * The first Property argument is the ordinal shared with the DDL, bind and cursor positions,
     * for example ordinal 9 is MATERIAL_ID, bind index 10 and cursor offset + 9. Every Property
     * passes false as the primary-key flag, and the property names keep their exact spelling and
     * case, such as "isChecked" and "isVisiable".
     */
    public static class Properties {
        public final static Property IsMeasure = new Property(0, boolean.class, "IsMeasure", false, "IS_MEASURE");
        public final static Property CanApply = new Property(1, boolean.class, "CanApply", false, "CAN_APPLY");
        public final static Property MeasureState = new Property(2, int.class, "MeasureState", false, "MEASURE_STATE");
        public final static Property ApplyQuantity = new Property(3, double.class, "ApplyQuantity", false, "APPLY_QUANTITY");
        public final static Property BudgetListId = new Property(4, String.class, "BudgetListId", false, "BUDGET_LIST_ID");
        public final static Property JSNum = new Property(5, double.class, "JSNum", false, "JSNUM");
        public final static Property ListType = new Property(6, int.class, "ListType", false, "LIST_TYPE");
        public final static Property MasterName = new Property(7, String.class, "MasterName", false, "MASTER_NAME");
        public final static Property MaterialCode = new Property(8, String.class, "MaterialCode", false, "MATERIAL_CODE");
        public final static Property MaterialId = new Property(9, long.class, "MaterialId", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(10, String.class, "MaterialName", false, "MATERIAL_NAME");
        public final static Property MaxApplyNum = new Property(11, double.class, "MaxApplyNum", false, "MAX_APPLY_NUM");
        public final static Property PhoneNum = new Property(12, double.class, "PhoneNum", false, "PHONE_NUM");
        public final static Property Remark = new Property(13, String.class, "Remark", false, "REMARK");
        public final static Property RemarkToSubmit = new Property(14, String.class, "RemarkToSubmit", false, "REMARK_TO_SUBMIT");
        /**
         * Declared as java.util.Date but stored in an INTEGER column as milliseconds, written with
         * getTime() and read back with new Date(long).
         */
        public final static Property RequiredArrivalTime = new Property(15, java.util.Date.class, "RequiredArrivalTime", false, "REQUIRED_ARRIVAL_TIME");
        public final static Property SaleUnit = new Property(16, String.class, "SaleUnit", false, "SALE_UNIT");
        public final static Property Spec = new Property(17, String.class, "Spec", false, "SPEC");
        public final static Property Unit = new Property(18, String.class, "Unit", false, "UNIT");
        public final static Property BillNum = new Property(19, double.class, "BillNum", false, "BILL_NUM");
        public final static Property Area = new Property(20, String.class, "Area", false, "AREA");
        public final static Property IsChecked = new Property(21, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property IsActive = new Property(22, boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property IsDelete = new Property(23, boolean.class, "IsDelete", false, "IS_DELETE");
        public final static Property IsVisiable = new Property(24, boolean.class, "isVisiable", false, "IS_VISIABLE");
        public final static Property BrandCategory = new Property(25, String.class, "BrandCategory", false, "BRAND_CATEGORY");
        public final static Property IsValidate = new Property(26, boolean.class, "IsValidate", false, "IS_VALIDATE");
        public final static Property BuyToStockRate = new Property(27, double.class, "BuyToStockRate", false, "BUY_TO_STOCK_RATE");
        public final static Property BuyUnit = new Property(28, String.class, "BuyUnit", false, "BUY_UNIT");
        public final static Property SaleToStockRate = new Property(29, double.class, "SaleToStockRate", false, "SALE_TO_STOCK_RATE");
        public final static Property BuyQuantity = new Property(30, double.class, "BuyQuantity", false, "BUY_QUANTITY");
        public final static Property BudgetRemark = new Property(31, String.class, "BudgetRemark", false, "BUDGET_REMARK");
        public final static Property PurchaseCycle = new Property(32, int.class, "PurchaseCycle", false, "PURCHASE_CYCLE");
        public final static Property SupplyName = new Property(33, String.class, "SupplyName", false, "SUPPLY_NAME");
        /**
         * The last ordinal is 34, so the table has 35 columns and bindValues ends at index 35.
         */
        public final static Property SupplyId = new Property(34, int.class, "SupplyId", false, "SUPPLY_ID");
    };


    public MaterialDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the config-only constructor, but also hands the DaoSession to AbstractDao.
     */
    public MaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, a second call against an existing table does nothing; without it,
        // CREATE TABLE fails if MATERIAL is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns: booleans and ints as INTEGER, doubles as REAL.
        // Object fields, the Strings and the Date, get nullable columns. No column is declared
        // PRIMARY KEY, so rows are told apart only by SQLite's implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL\" (" + //
                "\"IS_MEASURE\" INTEGER NOT NULL ," + // 0: IsMeasure
                "\"CAN_APPLY\" INTEGER NOT NULL ," + // 1: CanApply
                "\"MEASURE_STATE\" INTEGER NOT NULL ," + // 2: MeasureState
                "\"APPLY_QUANTITY\" REAL NOT NULL ," + // 3: ApplyQuantity
                "\"BUDGET_LIST_ID\" TEXT," + // 4: BudgetListId
                "\"JSNUM\" REAL NOT NULL ," + // 5: JSNum
                "\"LIST_TYPE\" INTEGER NOT NULL ," + // 6: ListType
                "\"MASTER_NAME\" TEXT," + // 7: MasterName
                "\"MATERIAL_CODE\" TEXT," + // 8: MaterialCode
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 9: MaterialId
                "\"MATERIAL_NAME\" TEXT," + // 10: MaterialName
                "\"MAX_APPLY_NUM\" REAL NOT NULL ," + // 11: MaxApplyNum
                "\"PHONE_NUM\" REAL NOT NULL ," + // 12: PhoneNum
                "\"REMARK\" TEXT," + // 13: Remark
                "\"REMARK_TO_SUBMIT\" TEXT," + // 14: RemarkToSubmit
                "\"REQUIRED_ARRIVAL_TIME\" INTEGER," + // 15: RequiredArrivalTime
                "\"SALE_UNIT\" TEXT," + // 16: SaleUnit
                "\"SPEC\" TEXT," + // 17: Spec
                "\"UNIT\" TEXT," + // 18: Unit
                "\"BILL_NUM\" REAL NOT NULL ," + // 19: BillNum
                "\"AREA\" TEXT," + // 20: Area
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 21: isChecked
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 22: IsActive
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 23: IsDelete
                "\"IS_VISIABLE\" INTEGER NOT NULL ," + // 24: isVisiable
                "\"BRAND_CATEGORY\" TEXT," + // 25: BrandCategory
                "\"IS_VALIDATE\" INTEGER NOT NULL ," + // 26: IsValidate
                "\"BUY_TO_STOCK_RATE\" REAL NOT NULL ," + // 27: BuyToStockRate
                "\"BUY_UNIT\" TEXT," + // 28: BuyUnit
                "\"SALE_TO_STOCK_RATE\" REAL NOT NULL ," + // 29: SaleToStockRate
                "\"BUY_QUANTITY\" REAL NOT NULL ," + // 30: BuyQuantity
                "\"BUDGET_REMARK\" TEXT," + // 31: BudgetRemark
                "\"PURCHASE_CYCLE\" INTEGER NOT NULL ," + // 32: PurchaseCycle
                "\"SUPPLY_NAME\" TEXT," + // 33: SupplyName
                "\"SUPPLY_ID\" INTEGER NOT NULL );"); // 34: SupplyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form lets the drop run on a database where the table was never created,
        // without raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into an insert or update statement using 1-based indexes equal to ordinal
     * + 1. clearBindings runs first because nullable fields are skipped rather than bound. Without
     * it, a reused statement would keep the previous entity's value in a skipped slot instead of
     * NULL. For example, an entity whose Remark is null leaves index 14 cleared, so the row gets
     * NULL there.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Material entity) {
        stmt.clearBindings();
        // Booleans are stored as 1 or 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(1, entity.getIsMeasure() ? 1L: 0L);
        stmt.bindLong(2, entity.getCanApply() ? 1L: 0L);
        stmt.bindLong(3, entity.getMeasureState());
        stmt.bindDouble(4, entity.getApplyQuantity());

        // Nullable strings are bound only when present, because Android's bindString rejects null.
        // An absent value stays NULL through the earlier clearBindings.
        String BudgetListId = entity.getBudgetListId();
        if (BudgetListId != null) {
            stmt.bindString(5, BudgetListId);
        }
        stmt.bindDouble(6, entity.getJSNum());
        stmt.bindLong(7, entity.getListType());

        String MasterName = entity.getMasterName();
        if (MasterName != null) {
            stmt.bindString(8, MasterName);
        }

        String MaterialCode = entity.getMaterialCode();
        if (MaterialCode != null) {
            stmt.bindString(9, MaterialCode);
        }
        // MaterialId is a primitive long, so it is always bound, and 0 is stored as 0 rather than
        // NULL.
        stmt.bindLong(10, entity.getMaterialId());

        String MaterialName = entity.getMaterialName();
        if (MaterialName != null) {
            stmt.bindString(11, MaterialName);
        }
        stmt.bindDouble(12, entity.getMaxApplyNum());
        stmt.bindDouble(13, entity.getPhoneNum());

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(14, Remark);
        }

        String RemarkToSubmit = entity.getRemarkToSubmit();
        if (RemarkToSubmit != null) {
            stmt.bindString(15, RemarkToSubmit);
        }

        // The date is bound as epoch milliseconds; a Date built from 86400000 is stored as
        // 86400000 and read back as an equal Date.
        java.util.Date RequiredArrivalTime = entity.getRequiredArrivalTime();
        if (RequiredArrivalTime != null) {
            stmt.bindLong(16, RequiredArrivalTime.getTime());
        }

        String SaleUnit = entity.getSaleUnit();
        if (SaleUnit != null) {
            stmt.bindString(17, SaleUnit);
        }

        String Spec = entity.getSpec();
        if (Spec != null) {
            stmt.bindString(18, Spec);
        }

        String Unit = entity.getUnit();
        if (Unit != null) {
            stmt.bindString(19, Unit);
        }
        stmt.bindDouble(20, entity.getBillNum());

        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(21, Area);
        }
        // The four flags at indexes 22 to 25 are consecutive booleans. Their order must follow
        // ordinals 21 to 24, or values would land in the wrong flag columns.
        stmt.bindLong(22, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsActive() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsVisiable() ? 1L: 0L);

        String BrandCategory = entity.getBrandCategory();
        if (BrandCategory != null) {
            stmt.bindString(26, BrandCategory);
        }
        stmt.bindLong(27, entity.getIsValidate() ? 1L: 0L);
        stmt.bindDouble(28, entity.getBuyToStockRate());

        String BuyUnit = entity.getBuyUnit();
        if (BuyUnit != null) {
            stmt.bindString(29, BuyUnit);
        }
        stmt.bindDouble(30, entity.getSaleToStockRate());
        stmt.bindDouble(31, entity.getBuyQuantity());

        String BudgetRemark = entity.getBudgetRemark();
        if (BudgetRemark != null) {
            stmt.bindString(32, BudgetRemark);
        }
        stmt.bindLong(33, entity.getPurchaseCycle());

        String SupplyName = entity.getSupplyName();
        if (SupplyName != null) {
            stmt.bindString(34, SupplyName);
        }
        // Index 35 is the last column, SUPPLY_ID. Any column added to the DDL needs a matching
        // bind here and in the other bindValues overload.
        stmt.bindLong(35, entity.getSupplyId());
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, written against Android's
     * SQLiteStatement. Both overloads must stay identical in index order and null handling, or
     * rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsMeasure() ? 1L: 0L);
        stmt.bindLong(2, entity.getCanApply() ? 1L: 0L);
        stmt.bindLong(3, entity.getMeasureState());
        stmt.bindDouble(4, entity.getApplyQuantity());

        String BudgetListId = entity.getBudgetListId();
        if (BudgetListId != null) {
            stmt.bindString(5, BudgetListId);
        }
        stmt.bindDouble(6, entity.getJSNum());
        stmt.bindLong(7, entity.getListType());

        String MasterName = entity.getMasterName();
        if (MasterName != null) {
            stmt.bindString(8, MasterName);
        }

        String MaterialCode = entity.getMaterialCode();
        if (MaterialCode != null) {
            stmt.bindString(9, MaterialCode);
        }
        stmt.bindLong(10, entity.getMaterialId());

        String MaterialName = entity.getMaterialName();
        if (MaterialName != null) {
            stmt.bindString(11, MaterialName);
        }
        stmt.bindDouble(12, entity.getMaxApplyNum());
        stmt.bindDouble(13, entity.getPhoneNum());

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(14, Remark);
        }

        String RemarkToSubmit = entity.getRemarkToSubmit();
        if (RemarkToSubmit != null) {
            stmt.bindString(15, RemarkToSubmit);
        }

        java.util.Date RequiredArrivalTime = entity.getRequiredArrivalTime();
        if (RequiredArrivalTime != null) {
            stmt.bindLong(16, RequiredArrivalTime.getTime());
        }

        String SaleUnit = entity.getSaleUnit();
        if (SaleUnit != null) {
            stmt.bindString(17, SaleUnit);
        }

        String Spec = entity.getSpec();
        if (Spec != null) {
            stmt.bindString(18, Spec);
        }

        String Unit = entity.getUnit();
        if (Unit != null) {
            stmt.bindString(19, Unit);
        }
        stmt.bindDouble(20, entity.getBillNum());

        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(21, Area);
        }
        stmt.bindLong(22, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsActive() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsVisiable() ? 1L: 0L);

        String BrandCategory = entity.getBrandCategory();
        if (BrandCategory != null) {
            stmt.bindString(26, BrandCategory);
        }
        stmt.bindLong(27, entity.getIsValidate() ? 1L: 0L);
        stmt.bindDouble(28, entity.getBuyToStockRate());

        String BuyUnit = entity.getBuyUnit();
        if (BuyUnit != null) {
            stmt.bindString(29, BuyUnit);
        }
        stmt.bindDouble(30, entity.getSaleToStockRate());
        stmt.bindDouble(31, entity.getBuyQuantity());

        String BudgetRemark = entity.getBudgetRemark();
        if (BudgetRemark != null) {
            stmt.bindString(32, BudgetRemark);
        }
        stmt.bindLong(33, entity.getPurchaseCycle());

        String SupplyName = entity.getSupplyName();
        if (SupplyName != null) {
            stmt.bindString(34, SupplyName);
        }
        stmt.bindLong(35, entity.getSupplyId());
    }

    /**
     * No key column exists, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new Material from the row's columns, starting at offset, so the same code works
     * when these columns do not begin at cursor index 0. The arguments follow the Material
     * constructor's parameter order, which must match ordinal order. NOT NULL columns are read
     * directly, booleans as getShort != 0. Nullable columns are checked with isNull first so that
     * absent values come back as null.
     */
    @Override
    public Material readEntity(Cursor cursor, int offset) {
        Material entity = new Material( //
                cursor.getShort(offset + 0) != 0, // IsMeasure
                cursor.getShort(offset + 1) != 0, // CanApply
                cursor.getInt(offset + 2), // MeasureState
                cursor.getDouble(offset + 3), // ApplyQuantity
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BudgetListId
                cursor.getDouble(offset + 5), // JSNum
                cursor.getInt(offset + 6), // ListType
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MasterName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MaterialCode
                cursor.getLong(offset + 9), // MaterialId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // MaterialName
                cursor.getDouble(offset + 11), // MaxApplyNum
                cursor.getDouble(offset + 12), // PhoneNum
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Remark
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RemarkToSubmit
                cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // RequiredArrivalTime
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SaleUnit
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Spec
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Unit
                cursor.getDouble(offset + 19), // BillNum
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Area
                cursor.getShort(offset + 21) != 0, // isChecked
                cursor.getShort(offset + 22) != 0, // IsActive
                cursor.getShort(offset + 23) != 0, // IsDelete
                cursor.getShort(offset + 24) != 0, // isVisiable
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // BrandCategory
                cursor.getShort(offset + 26) != 0, // IsValidate
                cursor.getDouble(offset + 27), // BuyToStockRate
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // BuyUnit
                cursor.getDouble(offset + 29), // SaleToStockRate
                cursor.getDouble(offset + 30), // BuyQuantity
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // BudgetRemark
                cursor.getInt(offset + 32), // PurchaseCycle
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // SupplyName
                cursor.getInt(offset + 34) // SupplyId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, using the same offset + ordinal
     * positions and null handling as the constructor-based readEntity. No field keeps its earlier
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, Material entity, int offset) {
        entity.setIsMeasure(cursor.getShort(offset + 0) != 0);
        entity.setCanApply(cursor.getShort(offset + 1) != 0);
        entity.setMeasureState(cursor.getInt(offset + 2));
        entity.setApplyQuantity(cursor.getDouble(offset + 3));
        entity.setBudgetListId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJSNum(cursor.getDouble(offset + 5));
        entity.setListType(cursor.getInt(offset + 6));
        entity.setMasterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaterialCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaterialId(cursor.getLong(offset + 9));
        entity.setMaterialName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMaxApplyNum(cursor.getDouble(offset + 11));
        entity.setPhoneNum(cursor.getDouble(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemarkToSubmit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Keeps a missing arrival time as null instead of turning it into new Date(0).
        entity.setRequiredArrivalTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setSaleUnit(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSpec(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBillNum(cursor.getDouble(offset + 19));
        entity.setArea(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // A stored 1 gives true and 0 gives false; any other nonzero value that was written
        // directly into the table also reads as true.
        entity.setIsChecked(cursor.getShort(offset + 21) != 0);
        entity.setIsActive(cursor.getShort(offset + 22) != 0);
        entity.setIsDelete(cursor.getShort(offset + 23) != 0);
        entity.setIsVisiable(cursor.getShort(offset + 24) != 0);
        entity.setBrandCategory(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsValidate(cursor.getShort(offset + 26) != 0);
        entity.setBuyToStockRate(cursor.getDouble(offset + 27));
        entity.setBuyUnit(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSaleToStockRate(cursor.getDouble(offset + 29));
        entity.setBuyQuantity(cursor.getDouble(offset + 30));
        entity.setBudgetRemark(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPurchaseCycle(cursor.getInt(offset + 32));
        entity.setSupplyName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSupplyId(cursor.getInt(offset + 34));
     }

    /**
     * The rowId that SQLite assigned on insert is dropped, since Material has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Material entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * With no key column, no entity ever reports a key value.
     */
    @Override
    public Void getKey(Material entity) {
        return null;
    }

    /**
     * Always false, so every Material is treated as having no key, whatever its field values.
     */
    @Override
    public boolean hasKey(Material entity) {
        return false;
    }

    /**
     * Returns true whatever the entity, with no check on its contents.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
