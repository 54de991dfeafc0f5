package org.welnetra.genesis.common.domain.models;

import java.io.Serializable;
import java.util.Date;

import org.welnetra.genesis.common.domain.consts.DataState;

/**
 * Bookkeeping embedded in every table: creation and last update times, the data state, the data
 * version given by the back end and the cascade flag.
 */
public class Datation implements Serializable {

    /**
     * Column holding the data version; the DAOs read its maximum as the last version received.
     */
    public static final String DATATION_LAST_VERSION = "version";

    private Date creationTime;
    private Date lastUpdateTime;
    private DataState state;
    private Long version;
    private boolean onDeleteCascade;

    /**
     * A new datation is stamped now, in CREATED state, at version 0.
     */
    public Datation() {
        this.creationTime = new Date();
        this.lastUpdateTime = this.creationTime;
        this.state = DataState.CREATED;
        this.version = 0L;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public DataState getState() {
        return state;
    }

    public void setState(DataState state) {
        this.state = state;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public boolean isOnDeleteCascade() {
        return onDeleteCascade;
    }

    public void setOnDeleteCascade(boolean onDeleteCascade) {
        this.onDeleteCascade = onDeleteCascade;
    }

    @Override
    public String toString() {
        return "Datation{" +
                "creationTime=" + creationTime +
                ", lastUpdateTime=" + lastUpdateTime +
                ", state=" + state +
                ", version=" + version +
                ", onDeleteCascade=" + onDeleteCascade +
                '}';
    }
}
