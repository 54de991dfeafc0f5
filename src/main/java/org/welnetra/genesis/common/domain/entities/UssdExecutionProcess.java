/*
 * Holds a titled set of four regex keys (ignore, continue, final, error) and a Datation record,
 * stored under TABLE_NAME and identified by a string id. UssdExecution forwards its regex-key
 * getters to an instance of this class. The id starts empty, and buildId assigns a random UUID on
 * first use. Because equals compares only that id, assign the id before comparing instances or
 * putting them in hashed collections.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

public class UssdExecutionProcess implements Serializable {

    /**
     * Name of the table this entity is stored under.
     */
    public static final String TABLE_NAME = "ussdExecutionProcess";

    private String id;
    private String title;

    private String ignoreRegexKey;
    private String continueRegexKey;
    private String finalRegexKey;
    private String errorRegexKey;

    private Datation datation;

    /**
     * Every string field starts as "" rather than null, and datation gets a fresh Datation, so a
     * new instance returns no nulls until a setter stores one.
     */
    public UssdExecutionProcess() {
        this.id = "";
        this.title = "";

        this.ignoreRegexKey = "";
        this.continueRegexKey = "";
        this.finalRegexKey = "";
        this.errorRegexKey = "";

        this.datation = new Datation();
    }

    /**
     * Chains to the no-arg constructor first, so id stays "" and datation is created; the given
     * values then replace the empty defaults, and null arguments are stored as null.
     */
    public UssdExecutionProcess(String title, String ignoreRegexKey, String continueRegexKey,
                                String finalRegexKey, String errorRegexKey) {
        this();

        this.title = title;
        this.ignoreRegexKey = ignoreRegexKey;
        this.continueRegexKey = continueRegexKey;
        this.finalRegexKey = finalRegexKey;
        this.errorRegexKey = errorRegexKey;
    }

    /**
     * Generates a random UUID string only when id is null or empty, since TextUtils.isEmpty covers
     * both; later calls return that same value, and setId can still replace it.
     */
    public String buildId() {
        if (TextUtils.isEmpty(id))
            id = UUID.randomUUID().toString();

        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIgnoreRegexKey() {
        return ignoreRegexKey;
    }

    public void setIgnoreRegexKey(String ignoreRegexKey) {
        this.ignoreRegexKey = ignoreRegexKey;
    }

    public String getContinueRegexKey() {
        return continueRegexKey;
    }

    public void setContinueRegexKey(String continueRegexKey) {
        this.continueRegexKey = continueRegexKey;
    }

    public String getFinalRegexKey() {
        return finalRegexKey;
    }

    public void setFinalRegexKey(String finalRegexKey) {
        this.finalRegexKey = finalRegexKey;
    }

    public String getErrorRegexKey() {
        return errorRegexKey;
    }

    public void setErrorRegexKey(String errorRegexKey) {
        this.errorRegexKey = errorRegexKey;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UssdExecutionProcess that = (UssdExecutionProcess) o;
        // Identity is the id alone: two new instances both holding id "" are equal until buildId
        // gives them distinct UUIDs, and a null id from setId(null) makes this line throw.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same constant, so hashing stays consistent with the
        // id-based equals even after buildId or setId changes the id.
        return 122;
    }

    @Override
    public String toString() {
        return "UssdExecutionProcess{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", ignoreRegexKey='" + ignoreRegexKey + '\'' +
                ", continueRegexKey='" + continueRegexKey + '\'' +
                ", finalRegexKey='" + finalRegexKey + '\'' +
                ", errorRegexKey='" + errorRegexKey + '\'' +
                ", datation=" + datation +
                '}';
    }

}
