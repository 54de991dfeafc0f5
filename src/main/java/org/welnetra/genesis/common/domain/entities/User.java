/*
 * A serializable user account record holding login credentials, an OTP code, an activation flag, a
 * sponsor code and either a linked UserInfos object or only its id. Identity comes from a lazily
 * built UUID, and equals compares only that id. toString masks the password, and getName delegates
 * to the linked UserInfos.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

public class User implements Serializable {

    private String id;
    private String username = "";
    private String password = "";
    private String otpCode;
    /**
     * There is no default, so isAccountActivate returns null until a value is set.
     */
    private Boolean accountActivate;
    private UserInfos userInfos;
    private String userInfosId;
    private String sponsorCode;
    private Datation datation = new Datation();

    public User() {
    }

    /**
     * Only userInfosId is stored and userInfos stays null, so getName throws a
     * NullPointerException on a user built this way until setUserInfos is called.
     */
    public User(String id, String username, String password, String userInfosId) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.userInfosId = userInfosId;
    }

    public User(String id, String username, String password, UserInfos userInfos, Datation datation) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.userInfos = userInfos;
        this.datation = datation;
    }

    /**
     * Assigns a random UUID only when id is null or empty; later calls return the same value.
     */
    public String buildId() {
        if (TextUtils.isEmpty(this.id))
            this.id = UUID.randomUUID().toString();
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean isAccountActivate() {
        return accountActivate;
    }

    public void setAccountActivate(Boolean accountActivate) {
        this.accountActivate = accountActivate;
    }

    public UserInfos getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(UserInfos userInfos) {
        this.userInfos = userInfos;
    }

    public String getUserInfosId() {
        return userInfosId;
    }

    public void setUserInfosId(String userInfosId) {
        this.userInfosId = userInfosId;
    }

    public String getSponsorCode() {
        return sponsorCode;
    }

    public void setSponsorCode(String sponsorCode) {
        this.sponsorCode = sponsorCode;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    /**
     * A user whose id is null equals only itself, because that case returns false for every other
     * object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return id != null && id.equals(user.id);
    }

    @Override
    public int hashCode() {
        return 122;
    }

    @Override
    public String toString() {
        return "WalletUser{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", password='" + (TextUtils.isEmpty(password) ? "" : "****") + '\'' +
                ", userInfos='" + userInfos + '\'' +
                ", datation=" + datation +
                '}';
    }

    /**
     * This requires userInfos to be non-null; otherwise it throws a NullPointerException.
     */
    public String getName() {
        return this.userInfos.getName();
    }
}
