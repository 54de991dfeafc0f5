/*
 * Room entity for the dataExtractionMethod table: a regex tied to one MessageRecognitionMethod
 * through messageRecognitionMethodId, plus the last time it was used. The foreign key sets no
 * onDelete action, so Room's default NO_ACTION applies, unlike the cascading keys on Fee and
 * ProviderMessage. The DataToExtract list, the parent object and datation live only in memory.
 * buildId makes a random UUID once, and equality rests on that id.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

/**
 * Method to extract datas from MNO message
 */
@Entity (tableName = "dataExtractionMethod",
        foreignKeys = @ForeignKey(
                entity = MessageRecognitionMethod.class,
                parentColumns = "id",
                childColumns = "messageRecognitionMethodId"
        ),
        indices = @Index(value = "messageRecognitionMethodId")
)
public class DataExtractionMethod implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    // No initializer, so it stays null until a use is recorded.
    private Date lastTimeUsed;

    // Starts empty rather than null, so callers reading it get a string even before one is set.
    private String regex = "";
    // Holds the parent id that the foreign key refers to. The column is indexed so that lookups by
    // parent and changes to parents need not scan the whole table.
    private String messageRecognitionMethodId = "";

    // Empty list at creation. The getter returns this same list, so additions made through it
    // change the entity.
    @Ignore private List<DataToExtract> dataToExtracts = new ArrayList<>();
    @Ignore private MessageRecognitionMethod messageRecognitionMethod;
    @Ignore private Datation datation = new Datation();

    //Constructor
    public DataExtractionMethod(){
        // Only the id needs setting here because the other defaults come from field initializers.
        // An empty id marks the object as not yet built.
        this.id = "";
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

    public Date getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(Date lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getMessageRecognitionMethodId() {
        return messageRecognitionMethodId;
    }

    public void setMessageRecognitionMethodId(String messageRecognitionMethodId) {
        this.messageRecognitionMethodId = messageRecognitionMethodId;
    }

    public List<DataToExtract> getDataToExtracts() {
        return dataToExtracts;
    }

    public void setDataToExtracts(List<DataToExtract> dataToExtracts) {
        this.dataToExtracts = dataToExtracts;
    }

    public MessageRecognitionMethod getMessageRecognitionMethod() {
        return messageRecognitionMethod;
    }

    public void setMessageRecognitionMethod(MessageRecognitionMethod messageRecognitionMethod) {
        this.messageRecognitionMethod = messageRecognitionMethod;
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
        DataExtractionMethod that = (DataExtractionMethod) o;
        // Compares ids only, so two unbuilt instances both hold an empty id and are therefore
        // equal.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return 122;
    }

    @Override
    public String toString() {
        return "DataExtractionMethod{" +
                "id='" + id + '\'' +
                ", lastTimeUsed=" + lastTimeUsed +
                ", regex='" + regex + '\'' +
                ", messageRecognitionMethodId='" + messageRecognitionMethodId + '\'' +
                ", dataToExtracts=" + dataToExtracts +
                ", datation=" + datation +
                '}';
    }
}
