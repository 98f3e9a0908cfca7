/*
 * View callbacks for a config check, which only tell whether the flag was on.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

public interface IGetConfigValueView {

    void handlerGetConfigValueSuccess();

    void handlerGetConfigValueFailed();

}
