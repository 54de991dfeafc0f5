/*
 * Carries two kiosk lists, managed and proprietary, both initialised empty, and reports whether
 * neither holds any kiosk.
 */
package org.welnetra.genesis.common.domain.webservices.models;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Kiosk;

public class UserKioskModel {

    private List<Kiosk> managedKiosks = new ArrayList<>();
    private List<Kiosk> proprietaryKiosks = new ArrayList<>();

    public List<Kiosk> getManagedKiosks() {
        return managedKiosks;
    }

    public void setManagedKiosks(List<Kiosk> managedKiosks) {
        this.managedKiosks = managedKiosks;
    }

    public List<Kiosk> getProprietaryKiosks() {
        return proprietaryKiosks;
    }

    public void setProprietaryKiosks(List<Kiosk> proprietaryKiosks) {
        this.proprietaryKiosks = proprietaryKiosks;
    }

    public boolean isEmptyKiosk() {
        // Returns true only when both lists are empty. A list set to null makes this throw.
        return managedKiosks.isEmpty() && proprietaryKiosks.isEmpty();
    }

}
