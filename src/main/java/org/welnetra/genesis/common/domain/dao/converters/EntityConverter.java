/*
 * JSON conversion for single domain entities, all done through UtilService. One annotated writer
 * turns any Serializable entity into JSON text, and each unannotated stringTo method decodes JSON
 * into one named entity class. Because only fromEntity carries @TypeConverter, Room registers just
 * that direction; the readers are static helpers for direct calls. Unlike the list converters,
 * nothing here filters by DataState, so an entity is written whatever its state.
 */
package org.welnetra.genesis.common.domain.dao.converters;

import androidx.room.TypeConverter;

import java.io.Serializable;

import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.Country;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.DataToExtract;
import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Subscription;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;
import org.welnetra.genesis.common.domain.entities.WalletOperationGroup;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.UtilService;

public class EntityConverter {

    /**
     * The class literal tells jsonToObject which type to build; what happens on null or malformed
     * text is decided inside UtilService.
     */
    public static Balance stringToBalance(String json) {
        return UtilService.jsonToObject(json, Balance.class);
    }

    /**
     * Declared on Serializable rather than a concrete class, so this single method serializes any
     * entity passed to it, including one marked DELETED.
     */
    @TypeConverter
    public static String fromEntity(Serializable entity) {
        return UtilService.objectToJson(entity);
    }

    /**
     * Reads text that fromEntity wrote for a Country back into a Country.
     */
    public static Country stringToCountry(String json) {
        return UtilService.jsonToObject(json, Country.class);
    }

    public static Company stringToCompany(String json) {
        return UtilService.jsonToObject(json, Company.class);
    }

    public static DataExtractionMethod stringToDataExtractionMethod(String json) {
        return UtilService.jsonToObject(json, DataExtractionMethod.class);
    }

    public static DataToExtract stringToDataToExtract(String json) {
        return UtilService.jsonToObject(json, DataToExtract.class);
    }

    public static Fee stringToFee(String json) {
        return UtilService.jsonToObject(json, Fee.class);
    }

    /**
     * Kiosk reader; like the others, it returns whatever jsonToObject builds, without further
     * checks.
     */
    public static Kiosk stringToKiosk(String json) {
        return UtilService.jsonToObject(json, Kiosk.class);
    }

    public static MessageRecognitionMethod stringToMessageRecognitionMethod(String json) {
        return UtilService.jsonToObject(json, MessageRecognitionMethod.class);
    }

    public static ProviderMessage stringToProviderMessage(String json) {
        return UtilService.jsonToObject(json, ProviderMessage.class);
    }

    public static Subscription stringToSubscription(String json) {
        return UtilService.jsonToObject(json, Subscription.class);
    }

    /**
     * Each reader differs only in its target class, so supporting another entity type means adding
     * one such method with its class literal.
     */
    public static Transaction stringToTransaction(String json) {
        return UtilService.jsonToObject(json, Transaction.class);
    }

    public static Ussd stringToUssd(String json) {
        return UtilService.jsonToObject(json, Ussd.class);
    }

    public static UssdExecutionProcess stringToUssdExecutionProcess(String json) {
        return UtilService.jsonToObject(json, UssdExecutionProcess.class);
    }

    public static UssdMark stringToUssdMark(String json) {
        return UtilService.jsonToObject(json, UssdMark.class);
    }

    /**
     * Single-object counterpart of EntityArrayConverter.stringToWallet; it expects a JSON object,
     * not an array.
     */
    public static Wallet stringToWallet(String json) {
        return UtilService.jsonToObject(json, Wallet.class);
    }

    public static WalletProvider stringToWalletProvider(String json) {
        return UtilService.jsonToObject(json, WalletProvider.class);
    }

    /**
     * Decodes a single User, while EntityArrayConverter.stringToUser decodes a JSON array of
     * users.
     */
    public static User stringToUser(String json) {
        return UtilService.jsonToObject(json, User.class);
    }

    public static UserInfos stringToUserInfos(String json) {
        return UtilService.jsonToObject(json, UserInfos.class);
    }


    public static WalletOperation stringToWalletOperation(String json) {
        return UtilService.jsonToObject(json, WalletOperation.class);
    }

    public static WalletOperationGroup stringToWalletOperationGroup(String json) {
        return UtilService.jsonToObject(json, WalletOperationGroup.class);
    }

    /**
     * WalletOperationCategory has a single-object reader here and no list converter in
     * EntityArrayConverter.
     */
    public static WalletOperationCategory stringToWalletOperationCategory(String json) {
        return UtilService.jsonToObject(json, WalletOperationCategory.class);
    }


}
