/*
 * A serializable transaction record that carries amounts, parties, status, direction (flux) and
 * linked wallet, subscription, provider message, executor and kiosk objects. Identity is assigned
 * lazily by buildId. Until both sides of a comparison have an id, equals falls back to
 * businessDataMatched, which compares the reference, phone numbers, subscription designation, the
 * four amounts, the type and the status. setWalletOperation keeps the type field in step with the
 * operation's code. The isXxx helpers read flux and status without needing a null check.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionMode;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.models.Datation;

public class Transaction implements Serializable {

    /**
     * An empty string counts as "no id" for buildId and equals, just as null does.
     */
    private String id = "";
    private String reference = "";
    private Date date;
    private Float amount;
    private Float fees;
    private Float commission;
    private Float newBalance;
    /**
     * These defaults give the enum fields a non-null value, so the null-safe isXxx checks and the
     * == comparisons in businessDataMatched work on a freshly built instance.
     */
    private OperationType type = OperationType.UNDEFINED;
    private TransactionStatus status = TransactionStatus.UNDEFINED;
    private Flux flux = Flux.UNDEFINED;
    private String transmitterNumber = "";
    private String receiverNumber = "";
    private String subscriptionDesignation = "";
    private String providerMessageId;
    /**
     * The new-instance defaults are not uploaded, done properly and NORMAL mode; no constructor
     * changes them.
     */
    private Boolean uploaded = false;
    private Boolean doneProperly = true;
    private TransactionMode mode = TransactionMode.NORMAL;
    private String transmitterContactName = "";
    private String receiverContactName = "";
    private String executorId;

    private WalletOperation walletOperation;

    private Wallet transmitter;
    private Wallet receiver;
    private String companyName;
    private String referenceInvoice;
    private Subscription subscription;
    private ProviderMessage providerMessage;
    private UserInfos executor;
    private Kiosk kiosk;
    /**
     * Each instance gets its own Datation rather than a null one.
     */
    private Datation datation = new Datation();

    public Transaction() {
    }

    /**
     * The flux, receiver, subscription and walletOperation fields stay at their defaults, so
     * isUndefinedFlux() is true after this constructor.
     */
    public Transaction(String reference, Date date,
                       Float amount, Float fees,
                       Float commission, Float newBalance,
                       OperationType type, TransactionStatus status, Wallet transmitter) {
        this.reference = reference;
        this.date = date;
        this.amount = amount;
        this.fees = fees;
        this.type = type;
        this.status = status;
        this.commission = commission;
        this.newBalance = newBalance;
        this.transmitter = transmitter;
    }

    public Transaction(String reference, Date date,
                       Float amount, Float fees,
                       Float commission, Float newBalance,
                       OperationType type, TransactionStatus status, Wallet transmitter, Subscription subscription) {
        this(reference, date, amount, fees, commission, newBalance, type, status, transmitter);
        this.subscription = subscription;
    }

    /**
     * This overload is told apart from the subscription one only by parameter order: transmitter
     * comes before type, and the receiver Wallet comes last.
     */
    public Transaction(String reference, Date date,
                       Float amount, Float fees,
                       Float commission, Float newBalance,
                       Wallet transmitter, OperationType type, TransactionStatus status, Wallet receiver) {
        this(reference, date, amount, fees, commission, newBalance, type, status, transmitter);
        this.receiver = receiver;
    }

    /**
     * The walletOperation is assigned directly rather than through setWalletOperation, so type
     * stays UNDEFINED here. The date is stamped with the current time.
     */
    public Transaction(TransactionStatus status, Flux flux, WalletOperation walletOperation, UserInfos executor, Kiosk kiosk, String reference) {
        this.status = status;
        this.flux = flux;
        this.walletOperation = walletOperation;
        this.executor = executor;
        this.kiosk = kiosk;
        this.reference = reference;
        this.date = new Date();
    }

    /**
     * Generates a random UUID only when id is null or empty, then returns the same id on every
     * later call. Once both compared objects have an id, equals stops using the business fields.
     */
    public String buildId() {
        if (TextUtils.isEmpty(this.id)) {
            this.id = UUID.randomUUID().toString();
        }
        return this.id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getFees() {
        return fees;
    }

    public void setFees(Float fees) {
        this.fees = fees;
    }

    public Float getCommission() {
        return commission;
    }

    public void setCommission(Float commission) {
        this.commission = commission;
    }

    public Float getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(Float newBalance) {
        this.newBalance = newBalance;
    }

    public OperationType getType() {
        return type;
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public WalletOperation getWalletOperation() {
        return walletOperation;
    }

    /**
     * The operation is stored first, even when it is null. Any exception while deriving the type,
     * such as a null operation, a null code or a code that names no OperationType constant (for
     * example "X"), resets the type to UNDEFINED instead of propagating.
     */
    public void setWalletOperation(WalletOperation walletOperation) {
        this.walletOperation = walletOperation;
        try {
            setType(OperationType.valueOf(walletOperation.getCode()));
        } catch (Exception e) {
            setType(OperationType.UNDEFINED);
        }
    }

    /**
     * Compares against the operation's current code rather than the type field, so the result
     * still holds after the type is changed through setType. A null argument or a missing
     * operation gives false.
     */
    public boolean walletOperationEquals(OperationType operationType) {
        if (operationType == null || this.walletOperation == null)
            return false;
        return operationType.name().equals(this.walletOperation.getCode());
    }

    public UserInfos getExecutor() {
        return executor;
    }

    public void setExecutor(UserInfos executor) {
        this.executor = executor;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public String getTransmitterNumber() {
        return transmitterNumber;
    }

    public void setTransmitterNumber(String transmitterNumber) {
        this.transmitterNumber = transmitterNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public String getSubscriptionDesignation() {
        return subscriptionDesignation;
    }

    public void setSubscriptionDesignation(String subscriptionDesignation) {
        this.subscriptionDesignation = subscriptionDesignation;
    }

    public Boolean getDoneProperly() {
        return doneProperly;
    }

    public void setDoneProperly(Boolean doneProperly) {
        this.doneProperly = doneProperly;
    }

    public TransactionMode getMode() {
        return mode;
    }

    public void setMode(TransactionMode mode) {
        this.mode = mode;
    }

    public String getProviderMessageId() {
        return providerMessageId;
    }

    public void setProviderMessageId(String providerMessageId) {
        this.providerMessageId = providerMessageId;
    }

    public Wallet getTransmitter() {
        return transmitter;
    }

    public void setTransmitter(Wallet transmitter) {
        this.transmitter = transmitter;
    }

    public Wallet getReceiver() {
        return receiver;
    }

    public void setReceiver(Wallet receiver) {
        this.receiver = receiver;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public ProviderMessage getProviderMessage() {
        return providerMessage;
    }

    public void setProviderMessage(ProviderMessage providerMessage) {
        this.providerMessage = providerMessage;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    public String getReferenceInvoice() {
        return referenceInvoice;
    }

    public void setReferenceInvoice(String referenceInvoice) {
        this.referenceInvoice = referenceInvoice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getReceiverContactName() {
        return receiverContactName;
    }

    public void setReceiverContactName(String receiverContactName) {
        this.receiverContactName = receiverContactName;
    }

    public String getTransmitterContactName() {
        return transmitterContactName;
    }

    public void setTransmitterContactName(String transmitterContactName) {
        this.transmitterContactName = transmitterContactName;
    }

    public Kiosk getKiosk() {
        return kiosk;
    }

    public void setKiosk(Kiosk kiosk) {
        this.kiosk = kiosk;
    }

    public Flux getFlux() {
        return flux;
    }

    public void setFlux(Flux flux) {
        this.flux = flux;
    }

    /**
     * Calling equals on the constant keeps these checks null-safe: a null flux makes all three
     * return false.
     */
    public boolean isInputFlux() {
        return Flux.INPUT.equals(this.flux);
    }

    public boolean isOutputFlux() {
        return Flux.OUTPUT.equals(this.flux);
    }

    public boolean isUndefinedFlux() {
        return Flux.UNDEFINED.equals(this.flux);
    }

    /**
     * As with the flux checks, a null status makes every status predicate return false.
     */
    public boolean isSucceeded() {
        return TransactionStatus.SUCCESS.equals(this.status);
    }

    public boolean isFailed() {
        return TransactionStatus.FAILURE.equals(this.status);
    }

    public boolean isWaitingMessage() {
        return TransactionStatus.WAIT_MESSAGE.equals(this.status);
    }

    public boolean isUndefined() {
        return TransactionStatus.UNDEFINED.equals(this.status);
    }

    /**
     * The fields compared are reference, transmitterNumber, receiverNumber,
     * subscriptionDesignation, amount, commission, fees, newBalance, type and status. Id, date,
     * flux, mode and the linked objects are ignored.
     */
    public boolean businessDataMatched(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Transaction that = (Transaction) o;

        boolean match = true;
        // Each line reduces to this: if this side's value is non-empty, match =
        // value.equals(other) && match; otherwise match = other is empty && match. For the string
        // fields, null and "" count as the same. For example, a reference of "" on this side and
        // null on the other keeps match true, while "R1" against "R2" makes it false. The result
        // then stays false for the rest of the method.
        match = !(!TextUtils.isEmpty(this.reference) ? !(reference.equals(that.reference) && match) : !(TextUtils.isEmpty(that.reference) && match));
        match = !(!TextUtils.isEmpty(this.transmitterNumber) ? !(transmitterNumber.equals(that.transmitterNumber) && match) : !(TextUtils.isEmpty(that.transmitterNumber) && match));
        match = !(!TextUtils.isEmpty(this.receiverNumber) ? !(receiverNumber.equals(that.receiverNumber) && match) : !(TextUtils.isEmpty(that.receiverNumber) && match));
        match = !(!TextUtils.isEmpty(this.subscriptionDesignation) ? !(subscriptionDesignation.equals(that.subscriptionDesignation) && match) : !(TextUtils.isEmpty(that.subscriptionDesignation) && match));
        // Float.equals compares bit patterns, so two NaN amounts match, while 0.0 and -0.0 do not.
        // A null on only one side fails.
        match = !(this.amount != null ? !(amount.equals(that.amount) && match) : !(that.amount == null && match));
        match = !(this.commission != null ? !(commission.equals(that.commission) && match) : !(that.commission == null && match));
        match = !(this.fees != null ? !(fees.equals(that.fees) && match) : !(that.fees == null && match));
        match = !(this.newBalance != null ? !(newBalance.equals(that.newBalance) && match) : !(that.newBalance == null && match));
        // Enum constants are compared by identity, so both values must be the same constant; two
        // nulls also match.
        match = match && this.type == that.type;
        match = match && status == that.status;
        return match;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        // If either side has a non-empty id, only the ids are compared, and TextUtils.equals
        // treats two nulls as equal. An object with an id never equals one whose id is empty, even
        // when their business fields are identical.
        if (TextUtils.isEmpty(this.id) && TextUtils.isEmpty(that.id)) {
            return businessDataMatched(that);
        } else {
            return TextUtils.equals(id, that.id);
        }
    }

    @Override
    public int hashCode() {
        return 122;
    }

    @Override
    public String toString() {
        return "Transaction{" +
                "id='" + id + '\'' +
                ", reference='" + reference + '\'' +
                ", date=" + date +
                ", amount=" + amount +
                ", fees=" + fees +
                ", commission=" + commission +
                ", newBalance=" + newBalance +
                ", type=" + type +
                ", status=" + status +
                ", transmitterNumber='" + transmitterNumber + '\'' +
                ", receiverNumber='" + receiverNumber + '\'' +
                ", transmitterContactName='" + transmitterContactName + '\'' +
                ", receiverContactName='" + receiverContactName + '\'' +
                ", subscriptionDesignation='" + subscriptionDesignation + '\'' +
                ", providerMessageId='" + providerMessageId + '\'' +
                ", transmitter=" + transmitter +
                ", receiver=" + receiver +
                ", companyName=" + companyName +
                ", referenceInvoice=" + referenceInvoice +
                ", subscription=" + subscription +
                ", providerMessage=" + providerMessage +
                ", datation=" + datation +
                '}';
    }
}
