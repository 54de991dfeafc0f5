package org.welnetra.genesis.common.domain.webservices.models;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Ussd;

/**
 * The app configuration the server returns for a set of wallet providers (app-config). Every list
 * starts empty, so a reply that lacks one still reads as empty.
 */
public class AppConfigurationModel {

    private List<MessageRecognitionMethod> messageRecognitionMethods = new ArrayList<>();

    private List<DataExtractionMethod> dataExtractionMethods = new ArrayList<>();

    private List<Fee> fees = new ArrayList<>();

    private List<Company> companies = new ArrayList<>();

    private List<Ussd> ussds = new ArrayList<>();

    public List<MessageRecognitionMethod> getMessageRecognitionMethods() {
        return messageRecognitionMethods;
    }

    public List<DataExtractionMethod> getDataExtractionMethods() {
        return dataExtractionMethods;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public List<Ussd> getUssds() {
        return ussds;
    }
}
