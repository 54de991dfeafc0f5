/*
 * Room entity for the balance table, keyed by a text id, holding an amount and the time it was
 * last checked. Room does not store the providerMessage and datation fields, which carry in-memory
 * data only. buildId assigns a random UUID on its first call and returns the same id afterwards,
 * and equality depends on that id alone.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Balance of a wallet-provider
 */
@Entity(tableName = "balance")
public class Balance implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private Float value;
    private Date lastTimeChecked;

    @Ignore
    private ProviderMessage providerMessage;

    @Ignore
    private Datation datation;

    //Constructors
    public Balance(){
        // The id starts empty rather than null so the @NonNull key holds, and buildId later
        // replaces it.
        this.id = ""; this.datation = new Datation();

        this.value = 0f;
        this.lastTimeChecked = new Date();
    }

    public Balance(Float value){
        // this() sets the defaults first, then value overrides the 0 and the check time is taken
        // again.
        this(); this.value = value;
        this.lastTimeChecked = new Date();
    }

    public Balance(Float value, Date lastTimeChecked){
        this(); this.value = value;
        this.lastTimeChecked = lastTimeChecked;
    }

    //Process
    public String buildId(){
        if(TextUtils.isEmpty(id))
            this.id = UUID.randomUUID().toString();

        return this.id;
    }

    //Getters & Setters
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public Date getLastTimeChecked() {
        return lastTimeChecked;
    }

    public void setLastTimeChecked(Date lastTimeChecked) {
        this.lastTimeChecked = lastTimeChecked;
    }

    public ProviderMessage getProviderMessage() {
        return providerMessage;
    }

    public void setProviderMessage(ProviderMessage providerMessage) {
        this.providerMessage = providerMessage;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    //Overrides

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Balance balance = (Balance) o;
        // Only ids are compared, so two fresh instances, both with an empty id, are equal until
        // buildId runs.
        return id.equals(balance.id);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which keeps hashCode consistent with equals even
        // after buildId or setId changes the id.
        return 122;
    }

    @Override
    public String toString() {
        return "Balance{" +
                "id='" + id + '\'' +
                ", value=" + value +
                ", lastTimeChecked=" + lastTimeChecked +
                ", datation=" + datation +
                '}';
    }
}
