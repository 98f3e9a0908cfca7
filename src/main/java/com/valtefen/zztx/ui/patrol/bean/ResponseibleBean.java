/*
 * Plain holder pairing a question id with its responsible worker and required processing date.
 * Unlike the other beans here it is not Parcelable, so it cannot be put into an Intent or Bundle
 * as a parcel.
 */
package com.valtefen.zztx.ui.patrol.bean;

import java.util.Date;

/**
 * ZZTX
 */
public class ResponseibleBean {
    private int QuesID;
    /**
     * Nullable date; no default is set.
     */
    private Date RequaireProcessDate;
    private int WorkerPrincipalId;
    private String WorkerPrincipal;

    public Date getRequaireProcessDate() {
        return RequaireProcessDate;
    }

    public void setRequaireProcessDate(Date requaireProcessDate) {
        RequaireProcessDate = requaireProcessDate;
    }

    public int getQuesID() {
        return QuesID;
    }

    public void setQuesID(int quesID) {
        QuesID = quesID;
    }

    public int getWorkerPrincipalId() {
        return WorkerPrincipalId;
    }

    public void setWorkerPrincipalId(int workerPrincipalId) {
        WorkerPrincipalId = workerPrincipalId;
    }

    public String getWorkerPrincipal() {
        return WorkerPrincipal;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }
}
