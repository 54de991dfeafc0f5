/*
 * Describes one operation a wallet offers, keyed by a string code, with French and English labels,
 * a display position, an icon and a group. The code also serves as the name of an OperationType
 * constant: getAsOperationType and equalsOperationType map between the two. getDesignation picks a
 * label from the current app language through LanguageService.
 */
package org.welnetra.genesis.common.domain.entities;

import android.content.Context;

import java.io.Serializable;

import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.models.Datation;
import org.welnetra.genesis.common.services.LanguageService;

public class WalletOperation implements Serializable {

    public static final String TABLE_NAME = "walletOperation";
    public static final String ID = "code";
    public static final String WALLET_PROVIDER = "provider_id";
    public static final String GROUP = "operationGroup";

    private String code;
    private String designationFr;
    private String designationEn;
    private Integer position;
    private String icon;

    private OperationGroup operationGroup;
    private WalletOperationGroup walletOperationGroup;

    private Datation datation;

    /**
     * Strings default to "", position to 0 and datation to a new Datation; operationGroup and
     * walletOperationGroup stay null.
     */
    public WalletOperation() {
        this.code = "";
        this.designationFr = "";
        this.designationEn = "";
        this.position = 0;
        this.icon = "";
        this.datation = new Datation();
    }

    public WalletOperation(String code) {
        this();
        this.code = code;
    }

    /**
     * Chains through the single-code constructor, which runs the no-arg one, so position, icon and
     * datation keep their defaults.
     */
    public WalletOperation(String code, String designationFr, String designationEn) {
        this(code);
        this.designationFr = designationFr;
        this.designationEn = designationEn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
     * Returns the French label only when LanguageService reports French; any other language gets
     * the English label, even if that label is empty.
     */
    public String getDesignation(Context context) {
        if (LanguageService.isFrenchLang(context))
            return getDesignationFr();

        return getDesignationEn();
    }

    /**
     * Maps code to the enum constant of the same name. Any failure yields UNDEFINED instead of an
     * exception; for example, the default empty code cannot name a constant, so it returns
     * UNDEFINED.
     */
    public OperationType getAsOperationType() {
        try {
            return OperationType.valueOf(code);
        } catch (Exception e) {
            return OperationType.UNDEFINED;
        }
    }

    /**
     * Exact, case-sensitive match of the constant's name against code, with no UNDEFINED fallback;
     * a null argument gives false.
     */
    public boolean equalsOperationType(OperationType operationType) {
        return operationType != null && operationType.name().equals(this.code);
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public OperationGroup getOperationGroup() {
        return operationGroup;
    }

    public void setOperationGroup(OperationGroup operationGroup) {
        this.operationGroup = operationGroup;
    }

    /**
     * Upper-cases the text before the enum lookup, so "abc" is looked up as ABC; an unknown name
     * throws IllegalArgumentException, and null throws NullPointerException.
     */
    public void setOperationGroup(String operationGroup) {
        setOperationGroup(OperationGroup.valueOf(operationGroup.toUpperCase()));
    }

    public WalletOperationGroup getWalletOperationGroup() {
        return walletOperationGroup;
    }

    public void setWalletOperationGroup(WalletOperationGroup walletOperationGroup) {
        this.walletOperationGroup = walletOperationGroup;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WalletOperation that = (WalletOperation) o;
        // Equality uses code alone, the same field the ID constant names.
        return code.equals(that.code);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the code-based equals even when setCode changes
        // the code.
        return 122;
    }

    @Override
    public String toString() {
        return "WalletOperation{" +
                "code='" + code + '\'' +
                ", designationFr='" + designationFr + '\'' +
                ", designationEn='" + designationEn + '\'' +
                ", position='" + position + '\'' +
                ", operationGroup='" + operationGroup + '\'' +
                ", datation=" + datation +
                '}';
    }

}
