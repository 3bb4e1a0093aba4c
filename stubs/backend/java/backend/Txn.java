package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Part of the backend stand-in: one transfer in the ledger (send money, merchant, bill, recharge,
 * money request), from FTStep1 through its settlement by Bank.settle.
 */
public final class Txn {

    public final long transactionId;
    public final String transactionNumber;
    public final String typeCode;
    public final Bank.Customer customer;
    public final Bank.Account from;
    public final Bank.Account to;
    public final Bank.Customer toCustomer;
    public final BigDecimal amount;
    public BigDecimal fee = BigDecimal.ZERO;
    public String currency = "MUR";
    public String toName;
    public String toMobileNo;
    public String remark;
    public String authType;
    public String status = "PENDING";
    public String message = "";
    public String date = Bank.now();
    /** What the transfer pays for (a bill payment, a recharge, a money request), or null. */
    public JsonObject details;

    public Txn(Bank bank, String typeCode, Bank.Customer customer, Bank.Account from, Bank.Account to,
               Bank.Customer toCustomer, BigDecimal amount) {
        this.transactionId = bank.nextId();
        this.transactionNumber = typeCode + transactionId;
        this.typeCode = typeCode;
        this.customer = customer;
        this.from = from;
        this.to = to;
        this.toCustomer = toCustomer;
        this.amount = amount;
    }
}
