package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment gateway (a billing service, which can't be had here). It takes no payment
 * and talks to no one: an order (an FD application's transaction) stays unpaid unless a test's own
 * call marks it paid (or failed). Its pay page takes the form the FD screen posts (msg: "<unique
 * id>|<amount>") and sends the browser on to the app's order-status page; PaymentRequery and
 * GetPaymentStatus ask it for the outcome.
 */
public final class PaymentGatewayStandIn {
    private final StubServer server;
    private final Map<String, String> statuses = new ConcurrentHashMap<>();
    private final Map<String, String> messages = new ConcurrentHashMap<>();

    PaymentGatewayStandIn(StubServer server) {
        this.server = server;
    }

    /** Marks the order paid, as the gateway would after a successful payment. */
    public void markPaid(String orderId) {
        statuses.put(orderId, "SUCCESS");
    }

    /** Marks the order paid with the gateway's own message for it (which then stands for the usual one). */
    public void markPaid(String orderId, String message) {
        markPaid(orderId);
        messages.put(orderId, message);
    }

    /** The gateway's own message for the order, or the given one when it has none. */
    String message(String orderId, String otherwise) {
        return messages.getOrDefault(orderId, otherwise);
    }

    /** Marks the order's payment failed. */
    public void markFailed(String orderId) {
        statuses.put(orderId, "TXN_FAILURE");
    }

    /** Whether the order is paid; null when the gateway never saw it. */
    Boolean isPaid(String orderId) {
        String status = statuses.get(orderId);
        return status == null ? null : status.equals("SUCCESS");
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/GetPaymentStatus", this::paymentStatus);
    }

    /** The pay page: a page that sends the browser to the order-status page of the transaction. */
    String payPage(StubServer.Request request) {
        String message = FdEndpoints.form(request).getOrDefault("msg", "");
        String transactionId = message.split("\\|")[0];
        if (transactionId.isEmpty()) return "HTTP 400 <html><body>No payment message.</body></html>";
        statuses.putIfAbsent(transactionId, "PENDING");
        String back = server.url() + "/app.fdportal.example/fixed-deposit/bajaj/OrderStatus?transactionId=" + transactionId;
        return "<html><body><p>Paying for fixed deposit " + transactionId + "</p>"
                + "<script>window.location.replace('" + back + "');</script></body></html>";
    }

    private String paymentStatus(StubServer.Request request) {
        String orderId = HoldingsEndpoints.text(HoldingsEndpoints.json(request), "OrderId");
        String status = statuses.getOrDefault(orderId, "PENDING");
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", orderId);
        reply.addProperty("PaymentStatus", status);
        switch (status) {
            case "SUCCESS":
                reply.addProperty("Message", message(orderId, "Congratulations.! Your transaction is successful. Your fixed deposit of order "
                        + orderId + " is booked; the receipt reaches your e-mail within 3 working days."));
                break;
            case "TXN_FAILURE":
                reply.addProperty("Message", "The payment of order " + orderId + " was declined by the bank.");
                break;
            default:
                reply.addProperty("Message", "The payment of order " + orderId + " has not been received.");
        }
        return reply.toString();
    }
}
