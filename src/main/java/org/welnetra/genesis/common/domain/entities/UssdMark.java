/*
 * One input mark of a USSD code, stored as a Room row in ussdMark and tied by the indexed foreign
 * key ussdId to a Ussd id. Its value is the literal text of the code's format that
 * Ussd.getFormat(Context) replaces with designationFr or designationEn. Equality follows the id,
 * which buildId draws once as a random UUID.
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

import org.welnetra.genesis.common.domain.consts.MarkType;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * A mark of a USSD code: a place in its format that the user fills (amount, phone number...), with
 * its label in French and English and its position in the form.
 */
@Entity (tableName = "ussdMark",
        foreignKeys = @ForeignKey(
                entity = Ussd.class,
                parentColumns = "id",
                childColumns = "ussdId"
        ),
        indices = @Index(value = "ussdId")
)
public class UssdMark implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String designationEn;
    private String designationFr;
    // Ussd.getFormat(Context) skips an empty or null value, so such a mark never appears in the
    // displayed format.
    private String value;
    // Starts at 0, so marks whose position is never set all share the same place.
    private Integer position;
    private MarkType type;
    // Required owner id, empty after construction; it takes the owning code's id, which an unsaved
    // Ussd only gets from its buildId.
    @NonNull
    private String ussdId;

    // Not a Room column; each construction gives a new Datation, stamped at that moment.
    @Ignore private Datation datation;

    //Constructor
    public UssdMark() {
        // An empty id marks an unsaved mark; buildId fills it.
        this.id = "";
        this.designationEn = "";
        this.designationFr = "";
        this.value = "";
        this.position = 0;
        this.type = MarkType.UNDEFINED;
        this.ussdId = "";
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // Null and empty ids both get a new UUID; an existing id is returned unchanged, so
        // repeated calls agree.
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

    public String getDesignationEn() {
        return designationEn;
    }

    public void setDesignationEn(String designationEn) {
        this.designationEn = designationEn;
    }

    public String getDesignationFr() {
        return designationFr;
    }

    public void setDesignationFr(String designationFr) {
        this.designationFr = designationFr;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public MarkType getType() {
        return type;
    }

    public void setType(MarkType type) {
        this.type = type;
    }

    @NonNull
    public String getUssdId() {
        return ussdId;
    }

    public void setUssdId(@NonNull String ussdId) {
        this.ussdId = ussdId;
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
        UssdMark ussdMark = (UssdMark) o;
        // Marks with the same id are equal whatever their value, position or owner, and two
        // unsaved marks with empty ids are equal too.
        return id.equals(ussdMark.id);
    }

    @Override
    public int hashCode() {
        // Every mark hashes alike, which stays consistent with id equality even when buildId
        // changes the id.
        return 122;
    }

    @Override
    public String toString() {
        return "UssdMark{" +
                "id='" + id + '\'' +
                ", designationEn='" + designationEn + '\'' +
                ", designationFr='" + designationFr + '\'' +
                ", value='" + value + '\'' +
                ", position=" + position +
                ", type=" + type +
                ", ussdId='" + ussdId + '\'' +
                ", datation=" + datation +
                '}';
    }
}
