/*
 * Room type converters that store lists of domain entities as JSON text in one column and read
 * them back, with UtilService doing the JSON work in both directions. On the way in, every entity
 * list passes through the same filter: entries whose datation state is DataState.DELETED are
 * dropped before serializing. Soft-deleted items therefore never reach the stored JSON and cannot
 * come back on read. On the way out, the JSON is decoded into a list of the element class passed
 * to jsonToList. Only methods annotated with @TypeConverter are registered with Room; the others
 * are plain static helpers for direct calls.
 */
package org.welnetra.genesis.common.domain.dao.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.DataState;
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
import org.welnetra.genesis.common.domain.entities.WalletOperationGroup;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.UtilService;

public class EntityArrayConverter {

    @TypeConverter
    public static List<Balance> stringToBalance(String json) {
        // The element class is passed with the text so the decoded list holds Balance instances.
        // Handling of null or malformed text is left to UtilService.
        return  UtilService.jsonToList(json, Balance.class);
    }

    @TypeConverter
    public static String fromBalance(List<Balance> entities) {
        // A fresh list is built so the caller's list is left unchanged; only the serialized copy
        // loses its deleted entries.
        List<Balance> nonDeletedEntities = new ArrayList<>();
        // A null list throws NullPointerException here, as does an entity whose getDatation()
        // returns null, since the loop dereferences both.
        for(Balance entity : entities){
            // Calling equals on the constant keeps an entity whose state is null instead of
            // failing. For example, three balances, one DELETED and one with a null state, give a
            // JSON array of two: the null-state one and the remaining one.
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        // An empty input, or one where every entity is DELETED, still reaches objectToJson, as an
        // empty list.
        return UtilService.objectToJson(nonDeletedEntities);
    }

    @TypeConverter
    public static List<Company> stringToCompany(String json) {
        return UtilService.jsonToList(json, Company.class);
    }

    @TypeConverter
    public static String fromCompany(List<Company> entities) {
        // Same deleted-entry filter as fromBalance. It is repeated for each entity type because
        // Room picks converters by their declared parameter and return types.
        List<Company> nonDeletedEntities = new ArrayList<>();
        for(Company entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<Country> stringToCountry(String json) {
        return UtilService.jsonToList(json, Country.class);
    }

    @TypeConverter
    public static String fromCountry(List<Country> entities) {
        // Only countries whose state is not DELETED are serialized, so the stored array can be
        // shorter than the list given.
        List<Country> nonDeletedEntities = new ArrayList<>();
        for(Country entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    /**
     * Plain helper like stringToCountry; it decodes the array that fromDataExtractionMethod
     * writes.
     */
    public static List<DataExtractionMethod> stringToDataExtractionMethod(String json) {
        return UtilService.jsonToList(json, DataExtractionMethod.class);
    }

    @TypeConverter
    public static String fromDataExtractionMethod(List<DataExtractionMethod> entities) {
        List<DataExtractionMethod> nonDeletedEntities = new ArrayList<>();
        for(DataExtractionMethod entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<DataToExtract> stringToDataToExtract(String json) {
        return UtilService.jsonToList(json, DataToExtract.class);
    }

    @TypeConverter
    public static String fromDataToExtract(List<DataToExtract> entities) {
        List<DataToExtract> nonDeletedEntities = new ArrayList<>();
        for(DataToExtract entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<Fee> stringToFee(String json) {
        return UtilService.jsonToList(json, Fee.class);
    }

    @TypeConverter
    public static String fromFee(List<Fee> entities) {
        // Fees marked DELETED are left out of the written array, so reading it back with
        // stringToFee yields only fees in other states.
        List<Fee> nonDeletedEntities = new ArrayList<>();
        for(Fee entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<Kiosk> stringToKiosk(String json) {
        return UtilService.jsonToList(json, Kiosk.class);
    }

    @TypeConverter
    public static String fromKiosk(List<Kiosk> entities) {
        // Filters by DataState.DELETED like the other writers. Kiosk order is kept because entries
        // are appended in iteration order.
        List<Kiosk> nonDeletedEntities = new ArrayList<>();
        for(Kiosk entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<MessageRecognitionMethod> stringToMessageRecognitionMethod(String json) {
        return UtilService.jsonToList(json, MessageRecognitionMethod.class);
    }

    @TypeConverter
    public static String fromMessageRecognitionMethod(List<MessageRecognitionMethod> entities) {
        // Same order-preserving filter; a list that holds only DELETED methods is serialized as an
        // empty list.
        List<MessageRecognitionMethod> nonDeletedEntities = new ArrayList<>();
        for(MessageRecognitionMethod entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<ProviderMessage> stringToProviderMessage(String json) {
        return UtilService.jsonToList(json, ProviderMessage.class);
    }

    @TypeConverter
    public static String fromProviderMessage(List<ProviderMessage> entities) {
        List<ProviderMessage> nonDeletedEntities = new ArrayList<>();
        for(ProviderMessage entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<Subscription> stringToSubscription(String json) {
        return UtilService.jsonToList(json, Subscription.class);
    }

    @TypeConverter
    public static String fromSubscription(List<Subscription> entities) {
        List<Subscription> nonDeletedEntities = new ArrayList<>();
        for(Subscription entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    /**
     * Unlike most readers here, this one is annotated, so Room uses it to rebuild
     * List<Transaction> columns. A round trip through fromTransaction returns only the non-deleted
     * transactions.
     */
    @TypeConverter
    public static List<Transaction> stringToTransaction(String json) {
        return UtilService.jsonToList(json, Transaction.class);
    }

    @TypeConverter
    public static String fromTransaction(List<Transaction> entities) {
        // Filters deleted transactions exactly as fromBalance does, keeping entries that have a
        // null state.
        List<Transaction> nonDeletedEntities = new ArrayList<>();
        for(Transaction entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<User> stringToUser(String json) {
        return UtilService.jsonToList(json, User.class);
    }

    @TypeConverter
    public static String fromUser(List<User> entities) {
        // Deleted users are dropped before serializing. Every kept user must still return a
        // non-null datation, or the loop throws.
        List<User> nonDeletedEntities = new ArrayList<>();
        for(User entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<UserInfos> stringToUserInfos(String json) {
        return UtilService.jsonToList(json, UserInfos.class);
    }

    @TypeConverter
    public static String fromUserInfos(List<UserInfos> entities) {
        List<UserInfos> nonDeletedEntities = new ArrayList<>();
        for(UserInfos entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<Ussd> stringToUssd(String json) {
        return UtilService.jsonToList(json, Ussd.class);
    }

    @TypeConverter
    public static String fromUssd(List<Ussd> entities) {
        // Same filter for Ussd entries. Equality is tested against the DELETED constant, so any
        // other state value, or null, is kept.
        List<Ussd> nonDeletedEntities = new ArrayList<>();
        for(Ussd entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<UssdExecutionProcess> stringToUssdExecutionProcess(String json) {
        return UtilService.jsonToList(json, UssdExecutionProcess.class);
    }

    @TypeConverter
    public static String fromUssdExecutionProcess(List<UssdExecutionProcess> entities) {
        List<UssdExecutionProcess> nonDeletedEntities = new ArrayList<>();
        for(UssdExecutionProcess entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<UssdMark> stringToUssdMark(String json) {
        return UtilService.jsonToList(json, UssdMark.class);
    }

    @TypeConverter
    public static String fromUssdMark(List<UssdMark> entities) {
        List<UssdMark> nonDeletedEntities = new ArrayList<>();
        for(UssdMark entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    /**
     * Annotated like stringToTransaction, so Room reads List<Wallet> columns through it.
     */
    @TypeConverter
    public static List<Wallet> stringToWallet(String json) {
        return UtilService.jsonToList(json, Wallet.class);
    }

    @TypeConverter
    public static String fromWallet(List<Wallet> entities) {
        // Wallets marked DELETED are left out, so a later read of the same column will not see
        // them.
        List<Wallet> nonDeletedEntities = new ArrayList<>();
        for(Wallet entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<WalletOperation> stringToWalletOperation(String json) {
        return UtilService.jsonToList(json, WalletOperation.class);
    }

    @TypeConverter
    public static String fromWalletOperation(List<WalletOperation> entities) {
        // Same filter for wallet operations; the input list itself is not modified.
        List<WalletOperation> nonDeletedEntities = new ArrayList<>();
        for(WalletOperation entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<WalletOperationGroup> stringToWalletOperationGroup(String json) {
        return UtilService.jsonToList(json, WalletOperationGroup.class);
    }

    @TypeConverter
    public static String fromWalletOperationGroup(List<WalletOperationGroup> entities) {
        List<WalletOperationGroup> nonDeletedEntities = new ArrayList<>();
        for(WalletOperationGroup entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    public static List<WalletProvider> stringToWalletProvider(String json) {
        return UtilService.jsonToList(json, WalletProvider.class);
    }

    @TypeConverter
    public static String fromWalletProvider(List<WalletProvider> entities) {
        // Last of the filtered writers; deleted providers are excluded from the JSON exactly as in
        // the others.
        List<WalletProvider> nonDeletedEntities = new ArrayList<>();
        for(WalletProvider entity : entities){
            if(!DataState.DELETED.equals(entity.getDatation().getState())){
                nonDeletedEntities.add(entity);
            }
        }
        return UtilService.objectToJson(nonDeletedEntities);
    }

    /**
     * Enum lists need no filter because the constants carry no datation. The element class tells
     * UtilService which enum to decode into.
     */
    @TypeConverter
    public static List<ApplicationType> stringToApplicationType(String json) {
        return UtilService.jsonToList(json, ApplicationType.class);
    }

    @TypeConverter
    public static String fromApplicationType(List<ApplicationType> entities) {
        // The list is passed through unfiltered, so duplicates and order are kept as given.
        return UtilService.objectToJson(entities);
    }

}
