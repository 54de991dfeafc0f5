/*
 * Room entity whose rows hang off dataExtractionMethod rows through a foreign key on
 * dataExtractionMethodId, which is indexed for lookups by that parent. Identity is the string id
 * alone: empty until buildId gives it a random UUID, and the only field equals reads.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A value to extract from a provider's message: its name and the occurrence (capture group) of
 * the extraction regex that holds it.
 */
@Entity (tableName = "dataToExtract",
        foreignKeys = @ForeignKey(
                entity = DataExtractionMethod.class,
                parentColumns = "id",
                childColumns = "dataExtractionMethodId"
        ),
        indices = @Index(value = "dataExtractionMethodId")
)
public class DataToExtract implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    // Left null by the constructor, so a row saved without setOccurrence stores no group number.
    private Integer occurrence;
    // Holds the parent dataExtractionMethod id that the foreign key checks; the index on it serves
    // lookups and checks from the parent side.
    private String dataExtractionMethodId;

    // Ignored by Room: it is neither written nor read back with the row.
    @Ignore private Datation datation;

    //Constructor
    public DataToExtract() {
        // An empty id marks an unsaved row; buildId fills it.
        this.id = "";
        this.name = "";
        this.dataExtractionMethodId = "";
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // Fills an id only when it is null or "", so an id set through setId stays and a second
        // call returns the first UUID.
        if (TextUtils.isEmpty(id))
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOccurrence() {
        return occurrence;
    }

    public void setOccurrence(Integer occurrence) {
        this.occurrence = occurrence;
    }

    public String getDataExtractionMethodId() {
        return dataExtractionMethodId;
    }

    public void setDataExtractionMethodId(String dataExtractionMethodId) {
        this.dataExtractionMethodId = dataExtractionMethodId;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    //Override
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataToExtract that = (DataToExtract) o;
        // Equality ignores name, occurrence and parent, so two rows with one id are equal even if
        // their data differ.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Constant, so equal objects always share a hash, whatever their id becomes.
        return 122;
    }

    @Override
    public String toString() {
        return "DataToExtract{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", occurrence=" + occurrence +
                ", dataExtractionMethodId='" + dataExtractionMethodId + '\'' +
                ", datation=" + datation +
                '}';
    }
}
