package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment gateway's order status (a billing service, which can't be had here): it
 * answers the payment status of a fixed-deposit order (GetPaymentStatus, the FD payment result
 * screen) as unpaid unless a test's own call has marked the order paid (or failed). It takes no
 * payment and talks to no one.
 */
public final class OrderPaymentStandIn {
    private final Map<String, String> statuses = new ConcurrentHashMap<>();

    /** Marks the order paid, as the gateway would after a successful payment. */
    public void markPaid(String orderId) {
        statuses.put(orderId, "SUCCESS");
    }

    /** Marks the order's payment failed. */
    public void markFailed(String orderId) {
        statuses.put(orderId, "TXN_FAILURE");
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/GetPaymentStatus", this::paymentStatus);
    }

    private String paymentStatus(StubServer.Request request) {
        String orderId = HoldingsEndpoints.text(HoldingsEndpoints.json(request), "OrderId");
        String status = statuses.getOrDefault(orderId, "PENDING");
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", orderId);
        reply.addProperty("PaymentStatus", status);
        switch (status) {
            case "SUCCESS":
                reply.addProperty("Message", "Congratulations.! Your transaction is successful. Your fixed deposit of order "
                        + orderId + " is booked; the receipt reaches your e-mail within 3 working days.");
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
