/*
 * Fetches the whole list through getSalemem with no filter, or users matching a keyWords string.
 */
package com.valtefen.zztx.model.i;

public interface IChoiceSalemanModel extends IBaseModel {
    void getSalemem();

    void getUsersByKeyWords(String keyWords);
}
