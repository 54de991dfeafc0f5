/*
 * Records one screenshot proof: an id, its text, the file contents as an encoded string, the file
 * extension and a date. equals and hashCode both cover all five fields through Objects.equals and
 * Objects.hash, so two proofs are equal exactly when every field matches, nulls included.
 */
package org.welnetra.genesis.walletkioskmanager.models.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class UssdPaymentProof implements Serializable {

    private String id;
    private String screenShootText;
    private String screenShootEncodedFile;
    private String screenShootFileExtension;
    /**
     * Date is mutable, and getDate and setDate pass the same reference through. Changing that Date
     * afterwards changes equals and hashCode results.
     */
    private Date date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScreenShootText() {
        return screenShootText;
    }

    public void setScreenShootText(String screenShootText) {
        this.screenShootText = screenShootText;
    }

    public String getScreenShootEncodedFile() {
        return screenShootEncodedFile;
    }

    public void setScreenShootEncodedFile(String screenShootEncodedFile) {
        this.screenShootEncodedFile = screenShootEncodedFile;
    }

    public String getScreenShootFileExtension() {
        return screenShootFileExtension;
    }

    public void setScreenShootFileExtension(String screenShootFileExtension) {
        this.screenShootFileExtension = screenShootFileExtension;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain UssdPaymentProof, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        UssdPaymentProof that = (UssdPaymentProof) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(screenShootText, that.screenShootText) &&
                Objects.equals(screenShootEncodedFile, that.screenShootEncodedFile) &&
                Objects.equals(screenShootFileExtension, that.screenShootFileExtension) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal proofs get equal hashes. A
        // null field adds 0 to the hash.
        return Objects.hash(id, screenShootText, screenShootEncodedFile, screenShootFileExtension, date);
    }

    @Override
    public String toString() {
        // The encoded file is printed in full, so the result is at least as long as that string.
        return "UssdPaymentProof{" +
                "id='" + id + '\'' +
                ", screenShootText='" + screenShootText + '\'' +
                ", screenShootEncodedFile='" + screenShootEncodedFile + '\'' +
                ", screenShootFileExtension='" + screenShootFileExtension + '\'' +
                ", date=" + date +
                '}';
    }
}
