package org.welnetra.genesis.walletkioskmanager.models.dto;

import org.welnetra.genesis.common.domain.consts.MarkType;

/**
 * A value the payment imposes on one input of the USSD form: the form is prefilled with it and
 * locked, and the incoming transaction must carry it.
 */
public class UssdPaymentMark {

    private MarkType markType;

    private String markValue;

    public MarkType getMarkType() {
        return markType;
    }

    public String getMarkValue() {
        return markValue;
    }
}
