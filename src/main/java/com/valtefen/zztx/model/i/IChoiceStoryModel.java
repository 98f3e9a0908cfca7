/*
 * A single parameterless model call, getStory, which takes no filter and hands back nothing
 * through its void return.
 */
package com.valtefen.zztx.model.i;

public interface IChoiceStoryModel extends IBaseModel {
    void getStory();
}
