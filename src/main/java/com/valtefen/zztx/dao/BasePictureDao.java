package com.valtefen.zztx.dao;

import com.valtefen.zztx.entity.BasePicture;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

/**
 * Base for picture DAOs whose rows belong to an owner row (an order, plan or patrol form) and
 * carry a picture type.
 */
public abstract class BasePictureDao<T, ID> extends BaseDaoImpl<T, ID> {

	protected BasePictureDao(Class<T> dataClass) throws SQLException {
		super(dataClass);
	}

	protected BasePictureDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	protected BasePictureDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	/**
	 * 某个实体 订单，计划，巡检表的id
	 * @return
	 * @throws SQLException
	 */
	public abstract  List<T>  queryAll(long id) throws SQLException ;

	/**
	 * 某个实体 订单，计划，巡检表的id type 拍照样式
	 * @param ownedId
	 * @param type
	 * @return
	 * @throws SQLException
	 */
	public abstract   List<T>  queryNotUpload(long ownedId, int type) throws SQLException;

	/**
	 * 某个实体 订单，计划，巡检表的id type 拍照样式
	 * @param ownedId
	 * @param type
	 * @return
	 * @throws SQLException
	 */
	public abstract  List<T> queryNoSubmit(long ownedId, int type) throws SQLException;

	/**
	 * The list may hold any BasePicture subtype, not only T. Implementations decide which entries
	 * they can write.
	 */
	public abstract void updatePicId(final List<? extends BasePicture> pictureList) throws SQLException;
}
