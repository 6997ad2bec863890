package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The partner-onboarding back end (part of the stub server): ValidatePartner looks the mobile number
 * of the request up among the partners it holds (sub-brokers 201 and 203 of the queries back end)
 * and answers with the partner's sub-broker code and role, or that the number is no partner's.
 */
final class PartnerEndpoints {
    record Partner(String subBrokerCode, String roleId) {
    }

    /** The partners by their mobile number. */
    private final Map<String, Partner> partners = Map.of(
            "9811122233", new Partner("201", "3"),
            "9833344455", new Partner("203", "4"));

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/ValidatePartner", request -> validate(HoldingsEndpoints.form(request.query).getOrDefault("MobileNo", "")));
    }

    private String validate(String mobileNo) {
        JsonObject answer = new JsonObject();
        Partner partner = partners.get(mobileNo);
        if (partner == null) {
            answer.add("Result", null);
            answer.addProperty("Status", "Failed");
            answer.addProperty("Message", mobileNo.isEmpty() ? "A mobile number is needed"
                    : mobileNo + " is not registered as a partner");
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("SubBrokerCode", partner.subBrokerCode());
            result.addProperty("RoleId", partner.roleId());
            answer.add("Result", result);
            answer.addProperty("Status", "Success");
            answer.addProperty("Message", mobileNo + " is registered as partner " + partner.subBrokerCode());
        }
        return answer.toString();
    }
}
