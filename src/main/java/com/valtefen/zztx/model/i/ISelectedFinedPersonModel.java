/*
 * Loads fined persons for an int project id, and searches them by keyword.
 */
package com.valtefen.zztx.model.i;

public interface ISelectedFinedPersonModel extends IBaseModel {

    void loadFinedPersonList(int projectId);

    void search(String keyword);
}
