package org.welnetra.genesis.walletkioskmanager.models.dto;

import java.io.Serializable;
import java.util.Date;

import org.welnetra.genesis.common.domain.entities.User;

/**
 * A licence as the server returns it: the flat rate bought, the user who owns it and the end of
 * its validity. SettingsService treats it as valid up to endDate included.
 */
public class Licence implements Serializable {

    private Date endDate;

    private FlatRate flatRate;

    private User user;

    public Date getEndDate() {
        return endDate;
    }

    public FlatRate getFlatRate() {
        return flatRate;
    }

    public User getUser() {
        return user;
    }
}
