/*
 * Loads a FineDetail by fine id, or passes a FineDetail to either save or submit; both take the
 * same type.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.fine.FineDetail;

public interface IFineModel extends IBaseModel {

    void loadData(long fineId);

    void save(FineDetail fine);

    void submit(FineDetail fine);

}
