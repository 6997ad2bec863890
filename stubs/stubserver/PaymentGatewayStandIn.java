package stubserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment gateway (a billing service, which can't be had here). Its pay page takes
 * the form the app posts (msg: the value the FD server gave, "<unique id>|<amount>"), records the
 * transaction as unpaid and sends the browser on to the app's order-status page. A transaction is
 * paid only when a test or run says so (setPaid); PaymentRequery asks this for the outcome.
 */
public final class PaymentGatewayStandIn {
    private final StubServer server;
    private final Map<String, Boolean> transactions = Collections.synchronizedMap(new HashMap<>());

    PaymentGatewayStandIn(StubServer server) {
        this.server = server;
    }

    /** The pay page: a page that sends the browser to the order-status page of the transaction. */
    String payPage(StubServer.Request request) {
        String message = FdEndpoints.form(request).getOrDefault("msg", "");
        String transactionId = message.split("\\|")[0];
        if (transactionId.isEmpty()) return "HTTP 400 <html><body>No payment message.</body></html>";
        transactions.putIfAbsent(transactionId, false);
        String back = server.url() + "/fixed-deposit/bajaj/OrderStatus?transactionId=" + transactionId;
        return "<html><body><p>Paying for fixed deposit " + transactionId + "</p>"
                + "<script>window.location.replace('" + back + "');</script></body></html>";
    }

    /** The payer paid this transaction. */
    public void setPaid(String transactionId) {
        transactions.put(transactionId, true);
    }

    /** Whether the transaction is paid; null when the gateway never saw it. */
    Boolean isPaid(String transactionId) {
        return transactions.get(transactionId);
    }
}
