/*
 * Holds a user's profile, the kiosks linked to them and two licences. It answers whether they have
 * any kiosk and whether some licence is still current. Both kiosk lists start empty rather than
 * null, so isEmptyKiosk works on a fresh instance.
 */
package org.welnetra.genesis.common.domain.webservices.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.walletkioskmanager.models.dto.Licence;

public class GlobalUserInfoModel {
    private User userInfo;
    private List<Kiosk> kiosks = new ArrayList<>();
    private List<Kiosk> managedKiosks = new ArrayList<>();
    private Licence paidLicenceValid;
    private Licence offeredLicenceValid;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public List<Kiosk> getKiosks() {
        return kiosks;
    }

    public void setKiosks(List<Kiosk> kiosks) {
        this.kiosks = kiosks;
    }

    public List<Kiosk> getManagedKiosks() {
        return managedKiosks;
    }

    public void setManagedKiosks(List<Kiosk> managedKiosks) {
        this.managedKiosks = managedKiosks;
    }

    public Licence getPaidLicenceValid() {
        return paidLicenceValid;
    }

    public void setPaidLicenceValid(Licence paidLicenceValid) {
        this.paidLicenceValid = paidLicenceValid;
    }

    public Licence getOfferedLicenceValid() {
        return offeredLicenceValid;
    }

    public void setOfferedLicenceValid(Licence offeredLicenceValid) {
        this.offeredLicenceValid = offeredLicenceValid;
    }

    public boolean isEmptyKiosk() {
        // Precondition: neither list may have been set to null through its setter.
        return managedKiosks.isEmpty() && kiosks.isEmpty();
    }


    /**
     * Returns true when either licence ends after now, checking the offered one first. An expired
     * offered licence with a paid one ending tomorrow still returns true. A present licence whose
     * end date is null makes this throw.
     */
    public boolean licenceValid() {
        boolean valid = false;
        long now = new Date().getTime();
        if (this.offeredLicenceValid != null) {
            if (this.offeredLicenceValid.getEndDate().getTime() > now) {
                return true;
            }
            return this.paidLicenceValid != null && this.paidLicenceValid.getEndDate().getTime() > now;
        } else {
            valid = this.paidLicenceValid != null && this.paidLicenceValid.getEndDate().getTime() > now;
        }
        return valid;
    }

}
