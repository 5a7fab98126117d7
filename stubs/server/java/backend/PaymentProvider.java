package backend;

/**
 * Stand-in for the card payment provider, a billing service outside the card company: the back end
 * asks it to charge a card, and on the card holder's page it takes the card to save or charge.
 * Every charge is declined unless a test has called {@link #approve}; each new server starts
 * declining again.
 */
public class PaymentProvider {

    private static String approvedCard;

    /** From now on charges are approved, on the card with this masked number. */
    public static void approve(String panMasked) {
        approvedCard = panMasked;
    }

    static void declineAll() {
        approvedCard = null;
    }

    /** Charges the amount; the masked number of the card charged, or null when it is declined. */
    static String charge(String transactionId, double amount) {
        StubServer.log("charge " + transactionId + " of " + amount + (approvedCard == null ? ": declined" : ": approved"));
        return approvedCard;
    }
}
