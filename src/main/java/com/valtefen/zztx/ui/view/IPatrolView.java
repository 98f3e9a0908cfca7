/*
 * Declares how a view is given patrol types to display, error text, and a progress toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PatrolType;

import java.util.List;

public interface IPatrolView extends IBaseView {

    void setAdapter(List<PatrolType> list);

    void error(String error);

    void showProgress(boolean isShow);
}
