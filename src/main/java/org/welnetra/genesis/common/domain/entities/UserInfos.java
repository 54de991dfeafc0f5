package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.models.Datation;

/**
 * The profile of a user: name, e-mail, language, sponsorship code, the applications and countries
 * it works with, and the kiosks the back end sends with it.
 */
@Entity(tableName = "userInfos")
public class UserInfos implements Serializable {

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String email;
    private String lang;
    private String sponsorshipCode;

    // Stored as JSON columns.
    private List<ApplicationType> applications;
    private List<Country> countries;

    /**
     * Not stored: filled from the back end's answer at login and registration.
     */
    @Ignore private List<Kiosk> kiosks;
    @Ignore private Datation datation;

    //Constructor
    public UserInfos() {
        // An empty id marks an unsaved profile; buildId fills it.
        this.id = "";
        this.name = "";
        this.email = "";
        this.applications = new ArrayList<>();
        this.countries = new ArrayList<>();
        this.kiosks = new ArrayList<>();
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSponsorshipCode() {
        return sponsorshipCode;
    }

    public void setSponsorshipCode(String sponsorshipCode) {
        this.sponsorshipCode = sponsorshipCode;
    }

    public List<ApplicationType> getApplications() {
        return applications;
    }

    public void setApplications(List<ApplicationType> applications) {
        this.applications = applications;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * Returns the live list, so kiosks added by a caller stay on this profile.
     */
    public List<Kiosk> getKiosks() {
        return kiosks;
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
        UserInfos userInfos = (UserInfos) o;
        return id.equals(userInfos.id);
    }

    @Override
    public int hashCode() {
        return 122;
    }

    @Override
    public String toString() {
        return "UserInfos{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", lang='" + lang + '\'' +
                ", sponsorshipCode='" + sponsorshipCode + '\'' +
                ", applications=" + applications +
                ", countries=" + countries +
                ", datation=" + datation +
                '}';
    }
}
