package backend;

/** Part of the backend stand-in: a push message kept for a customer's inbox (model4.PushMessage). */
public final class Push {

    public final String pushMessageId;
    public final Bank.Customer customer;
    public final String pushMessageTitle;
    public final String pushMessageBody;
    public final String deepLinkType;
    public final String amount;
    public final String transactionNo;
    public final String crd = Bank.now();
    public boolean isRead;
    /** The other customer's mobile, which a money request's push opens. */
    public String mobileNo;
    /** A merchant's payment request: its JSON, which a peachrequestmoney push opens. */
    public String peachData;

    Push(String pushMessageId, Bank.Customer customer, String pushMessageTitle, String pushMessageBody,
         String deepLinkType, String amount, String transactionNo) {
        this.pushMessageId = pushMessageId;
        this.customer = customer;
        this.pushMessageTitle = pushMessageTitle;
        this.pushMessageBody = pushMessageBody;
        this.deepLinkType = deepLinkType;
        this.amount = amount;
        this.transactionNo = transactionNo;
    }
}
