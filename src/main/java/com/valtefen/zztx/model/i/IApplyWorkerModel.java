/*
 * A single model call that submits an apply-worker request as a HashMap of named parameters rather
 * than typed arguments.
 */
package com.valtefen.zztx.model.i;

import java.util.HashMap;

public interface IApplyWorkerModel extends IBaseModel {
    void submit(HashMap<String, Object> params);
}
