/*
 * Room entity for the providerMessage table: a received message with its date, content and
 * transmitter, optionally tied to the DataExtractionMethod used on it. The foreign key cascades,
 * so deleting an extraction method deletes its messages. The three constructors chain down to the
 * no-arg one, which sets an empty id, content and method id and creates the Datation, and the
 * richer constructors then overwrite fields. buildId assigns a random UUID once, and equality
 * rests on the id.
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
import java.util.Date;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A message which is received from MNO
 */
@Entity (tableName = "providerMessage",
        foreignKeys = @ForeignKey(
                entity = DataExtractionMethod.class,
                parentColumns = "id",
                childColumns = "dataExtractionMethodId",
                onDelete = ForeignKey.CASCADE
        ),
        indices = @Index(value = "dataExtractionMethodId")
)
public class ProviderMessage implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private Date dateReceived;
    private String content;
    private String transmitter;
    private String dataExtractionMethodId;

    @Ignore private DataExtractionMethod dataExtractionMethod;
    // No initializer here, unlike the other entities. The no-arg constructor creates it, and every
    // other constructor reaches that one through this().
    @Ignore private Datation datation;

    //Constructors
    public ProviderMessage(){
        // transmitter and dateReceived are left null, and only the fields below get empty strings.
        this.id = ""; this.datation = new Datation();
        this.content = "";
        this.dataExtractionMethodId = "";
    }

    public ProviderMessage(Date dateReceived, String content, String transmitter){
        // Runs the defaults first, so passing a null content here replaces the empty default with
        // null.
        this();
        this.dateReceived = dateReceived;
        this.content = content;

        this.transmitter = transmitter;
    }

    public ProviderMessage(Date dateReceived, String content, String transmitter, String dataExtractionMethodId){
        // Reuses the three-argument constructor, so all defaults and the date, content and
        // transmitter are set before the method id.
        this(dateReceived, content, transmitter);
        this.dataExtractionMethodId = dataExtractionMethodId;
    }

    //Process
    public String buildId(){
        // A null or empty id gets a fresh UUID. Otherwise the existing id is kept and returned.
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

    public Date getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(Date dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataExtractionMethodId() {
        return dataExtractionMethodId;
    }

    public void setDataExtractionMethodId(String dataExtractionMethodId) {
        this.dataExtractionMethodId = dataExtractionMethodId;
    }

    public DataExtractionMethod getDataExtractionMethod() {
        return dataExtractionMethod;
    }

    public void setDataExtractionMethod(DataExtractionMethod dataExtractionMethod) {
        this.dataExtractionMethod = dataExtractionMethod;
    }

    public String getTransmitter() {
        return transmitter;
    }

    public void setTransmitter(String transmitter) {
        this.transmitter = transmitter;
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
        ProviderMessage that = (ProviderMessage) o;
        // Compares ids only, so messages with identical content but different ids are not equal.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return 122;
    }

    @Override
    public String toString() {
        // Prints the linked DataExtractionMethod in full through its own toString.
        return "ProviderMessage{" +
                "id='" + id + '\'' +
                ", dateReceived=" + dateReceived +
                ", content='" + content + '\'' +
                ", dataExtractionMethodId='" + dataExtractionMethodId + '\'' +
                ", dataExtractionMethod=" + dataExtractionMethod +
                ", transmitter='" + transmitter + '\'' +
                ", datation=" + datation +
                '}';
    }
}
