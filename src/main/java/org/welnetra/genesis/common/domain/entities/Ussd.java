/*
 * Describes one USSD code of a wallet provider as a Room row in table ussd. Foreign keys link
 * provider_id to WalletProvider and company_id to Company, and both columns are indexed. A new
 * code starts with an empty id, which buildId turns into a random UUID once, and equality then
 * follows that id alone. Its ussdMarks name the literal pieces of format that getFormat(Context)
 * swaps for their French or English designation, while getOperationType reads type as an
 * OperationType name.
 */
package org.welnetra.genesis.common.domain.entities;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.models.Datation;
import org.welnetra.genesis.common.services.LanguageService;

/**
 * A USSD code of a provider for one operation (type holds the operation code), optionally tied to
 * a company and a category. Its format holds the values of its marks, which the user's inputs
 * replace before dialing.
 */
@Entity (tableName = Ussd.TABLE_NAME,
        foreignKeys = {
                @ForeignKey(
                        entity = WalletProvider.class,
                        parentColumns = "id",
                        childColumns = "provider_id"
                ),
                @ForeignKey(
                        entity = Company.class,
                        parentColumns = "id",
                        childColumns = "company_id"
                )
        },
        indices = {
                @Index(value = "provider_id"),
                @Index(value = "company_id")
        }
)
public class Ussd implements Serializable, Cloneable {

    // Table name shared with the Entity annotation, so queries can refer to it instead of
    // repeating the literal.
    public static final String TABLE_NAME = "ussd";

    // Primary key, empty on a new code; setting it back to empty lets the next buildId draw a new
    // UUID.
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String designationFr;
    private String designationEn;
    private String format;
    private String type;
    private Flux flux;
    // The constructor does not set the Boolean flags below, so each stays null until set and
    // callers unboxing them must handle null.
    private Boolean stepByStepExecution;
    private Boolean canExecute;
    private Boolean canAnalyseResultText;
    private Boolean canAddFees;
    private Boolean canContactBeneficiary;
    private Boolean canUseHisPhoneNumber;
    // Also left null by the constructor.
    private String effectiveExecutionRegex;

    // Required column provider_id, which the foreign key ties to a WalletProvider id; the
    // constructor leaves it empty for the caller to fill with a provider's id.
    @NonNull
    @ColumnInfo(name = "provider_id")
    private String walletProviderId;
    // Nullable column company_id with a foreign key to Company; the constructor leaves it null, so
    // a code need not belong to a company.
    @ColumnInfo(name = "company_id")
    private String companyId;
    // Column category_id has no foreign key or index, unlike the provider and company columns, so
    // the database does not check it against WalletOperationCategory.
    @ColumnInfo(name = "category_id")
    private String categoryId;

    // Stored as JSON columns beside their ids; nothing keeps the two in sync.
    private WalletProvider walletProvider;
    private WalletOperation walletOperation;
    private WalletOperationCategory category;
    private List<UssdMark> ussdMarks;

    // Room skips this field, so it is neither stored in nor read from the ussd table, and each
    // construction gives a fresh Datation, including on rows Room loads.
    @Ignore private Datation datation;

    //Constructor
    public Ussd() {
        // An empty id marks an unsaved code; buildId fills it.
        this.id = "";
        this.title = "";
        this.designationFr = "";
        this.designationEn = "";
        this.format = "";
        this.type = "";
        this.flux = Flux.UNDEFINED;
        this.walletProviderId = "";
        this.ussdMarks = new ArrayList<>();
        this.datation = new Datation();
    }

    //Process
    public String buildId() {
        // TextUtils.isEmpty treats null and "" alike, so either gets a fresh UUID; any other id is
        // kept, so repeated calls return the same value.
        if (TextUtils.isEmpty(id))
            this.id = UUID.randomUUID().toString();

        return this.id;
    }

    /**
     * The operation named by type; an unknown or null type gives UNDEFINED.
     */
    public OperationType getOperationType() {
        // valueOf needs the exact, case-sensitive constant name, so a type that differs only in
        // case also falls to UNDEFINED.
        try {
            return OperationType.valueOf(type);
        } catch (Exception e) {
            return OperationType.UNDEFINED;
        }
    }

    /**
     * Shallow copy: the marks, provider, operation and category objects are shared with this code.
     */
    @Override
    public Ussd clone() {
        // Object.clone copies every field as it is, so the copy keeps the same id, equals the
        // original and also shares its Datation.
        try {
            return (Ussd) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    //Getters & Setters
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesignationFr() {
        return designationFr;
    }

    public void setDesignationFr(String designationFr) {
        this.designationFr = designationFr;
    }

    public String getDesignationEn() {
        return designationEn;
    }

    public void setDesignationEn(String designationEn) {
        this.designationEn = designationEn;
    }

    /**
     * Any language other than French falls back to the English designation.
     */
    public String getDesignation(Context context) {
        if (LanguageService.isFrenchLang(context))
            return getDesignationFr();

        return getDesignationEn();
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The format as shown to the user: each mark's value is replaced by the mark's designation in
     * the user's language ("*100*A#" with mark A "Amount" gives "*100*Amount#").
     */
    public String getFormat(Context context) {
        // The language is read once, before the loop, so every mark in one call uses the same
        // language.
        boolean french = LanguageService.isFrenchLang(context);
        String shownFormat = format;
        // Marks are applied in list order with String.replace, a literal replacement of every
        // occurrence rather than a regex, so "*1*A*A#" with mark A "Amount" gives
        // "*1*Amount*Amount#".
        for (UssdMark mark : ussdMarks) {
            // An empty or null value is skipped, because replacing "" would insert the designation
            // between every pair of characters of the format.
            if (TextUtils.isEmpty(mark.getValue()))
                continue;
            shownFormat = shownFormat.replace(mark.getValue(), french ? mark.getDesignationFr() : mark.getDesignationEn());
        }
        return shownFormat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Flux getFlux() {
        return flux;
    }

    public void setFlux(Flux flux) {
        this.flux = flux;
    }

    public Boolean getStepByStepExecution() {
        return stepByStepExecution;
    }

    public void setStepByStepExecution(Boolean stepByStepExecution) {
        this.stepByStepExecution = stepByStepExecution;
    }

    public Boolean getCanExecute() {
        return canExecute;
    }

    public void setCanExecute(Boolean canExecute) {
        this.canExecute = canExecute;
    }

    public Boolean getCanAnalyseResultText() {
        return canAnalyseResultText;
    }

    public void setCanAnalyseResultText(Boolean canAnalyseResultText) {
        this.canAnalyseResultText = canAnalyseResultText;
    }

    public Boolean getCanAddFees() {
        return canAddFees;
    }

    public void setCanAddFees(Boolean canAddFees) {
        this.canAddFees = canAddFees;
    }

    public Boolean getCanContactBeneficiary() {
        return canContactBeneficiary;
    }

    public void setCanContactBeneficiary(Boolean canContactBeneficiary) {
        this.canContactBeneficiary = canContactBeneficiary;
    }

    public Boolean getCanUseHisPhoneNumber() {
        return canUseHisPhoneNumber;
    }

    public void setCanUseHisPhoneNumber(Boolean canUseHisPhoneNumber) {
        this.canUseHisPhoneNumber = canUseHisPhoneNumber;
    }

    public String getEffectiveExecutionRegex() {
        return effectiveExecutionRegex;
    }

    public void setEffectiveExecutionRegex(String effectiveExecutionRegex) {
        this.effectiveExecutionRegex = effectiveExecutionRegex;
    }

    @NonNull
    public String getWalletProviderId() {
        return walletProviderId;
    }

    public void setWalletProviderId(@NonNull String walletProviderId) {
        this.walletProviderId = walletProviderId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public WalletProvider getWalletProvider() {
        return walletProvider;
    }

    public void setWalletProvider(WalletProvider walletProvider) {
        this.walletProvider = walletProvider;
    }

    public WalletOperation getWalletOperation() {
        return walletOperation;
    }

    public void setWalletOperation(WalletOperation walletOperation) {
        this.walletOperation = walletOperation;
    }

    public WalletOperationCategory getCategory() {
        return category;
    }

    public void setCategory(WalletOperationCategory category) {
        this.category = category;
    }

    public List<UssdMark> getUssdMarks() {
        return ussdMarks;
    }

    public void setUssdMarks(List<UssdMark> ussdMarks) {
        this.ussdMarks = ussdMarks;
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
        Ussd ussd = (Ussd) o;
        // Only ids are compared, so two unsaved codes with empty ids are equal, and a code's
        // identity changes when buildId gives it an id.
        return id.equals(ussd.id);
    }

    @Override
    public int hashCode() {
        // Every code hashes alike, which stays consistent with id equality even when buildId
        // changes the id of a code already held in a set.
        return 122;
    }

    @Override
    public String toString() {
        // Marks print through their own toString; the designations, the flags and the linked
        // provider, operation and category objects are left out.
        return "Ussd{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", format='" + format + '\'' +
                ", type='" + type + '\'' +
                ", flux=" + flux +
                ", walletProviderId='" + walletProviderId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", ussdMarks=" + ussdMarks +
                ", datation=" + datation +
                '}';
    }
}
