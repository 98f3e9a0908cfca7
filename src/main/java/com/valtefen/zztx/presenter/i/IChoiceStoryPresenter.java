/*
 * Declares a single parameterless getStory request that feeds the story picker.
 */
package com.valtefen.zztx.presenter.i;

public interface IChoiceStoryPresenter extends IBasePresenter {
    void getStory();
}
