package com.valtefen.zztx.ui.constructRecord.activity;

/**
 * 编辑旧版施工日志：与新版相同，但没有今日施工状态和今日停工原因。
 */
public class ConstructRecordNewForOldStyleActivity extends ConstructRecordNewActivity {

    @Override
    protected boolean isOldStyle() {
        return true;
    }
}
