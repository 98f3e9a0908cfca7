package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

/**
 * Callbacks for a two-level material catalogue: top-level categories, the children of one category
 * by position, and search results.
 */
public interface OnMaterialSpecialListener {
    /**
     * 一级目录获取成功
     *
     * @param dataList
     */
    void onSuccess(List<MaterialCategory>  dataList);

    /**
     * 子目录获取成功
     *
     * @param dataList
     * @param position 父条目
     */
    void onChildSuccess(List<Material> dataList, int position);

    /**
     * 搜索成功
     *
     * @param dataList
     */
    void onSearchSuccess(List<Material> dataList);

    void onError(String msg);

    /**
     * Kept apart from onError so that a failed child load can be handled differently.
     */
    void onLoadChildError(String msg);
}
