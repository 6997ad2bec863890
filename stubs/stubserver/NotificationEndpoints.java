package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The notification back end (part of the stub server): it keeps each status report a device sends
 * about a push notification (delivered, ...) and answers with the status block.
 */
public final class NotificationEndpoints {
    /** The reports received, oldest first. */
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

    NotificationEndpoints(StubServer server) {
        server.endpoints.put("/api/ReadNotificationCall", request -> {
            JsonObject report = JsonParser.parseString(request.text()).getAsJsonObject();
            JsonObject status = new JsonObject();
            if (!report.has("DeviceId") || !report.has("Status")) {
                status.addProperty("status_code", 400);
                status.addProperty("message", "DeviceId and Status are needed");
            } else {
                reports.add(report);
                status.addProperty("status_code", 200);
                status.addProperty("message", "Status recorded");
            }
            return status.toString();
        });
    }
}
