/*
 * Registers four account paths on the stub server; PanCheck_S reads and answers only AES-encrypted
 * Base64 text, the others plain JSON, and client updates write into the shared HoldingsEndpoints.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account-creation back end of the stub server: the KYC register behind PanCheck_S (whose
 * request and reply are encrypted as the app encrypts them), the cities of GetCity, and the drafts
 * and updates of client profiles, kept in memory.
 */
final class AccountEndpoints {
    /** The app's AES key (res/values/crypto_holdings.xml, aes_key). */
    static final String AES_KEY = "Rv7n2XcL1hN1mE7g";

    /** PANs whose KYC is registered. */
    final Set<String> kycRegistered = Set.of("ABCDE1234F", "PQRST6789K", "LMNOP4321Z");
    final Map<String, String> drafts = new LinkedHashMap<>();
    private final List<String> cities = List.of("Ahmedabad", "Bengaluru", "Chennai", "Kolkata", "Mumbai", "Mysuru", "New Delhi", "Pune", "Surat");
    private final HoldingsEndpoints holdings;

    AccountEndpoints(HoldingsEndpoints holdings) {
        this.holdings = holdings;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/api/PanCheck_S", this::panCheck);
        endpoints.put("/api/GetCity", r -> cityList());
        endpoints.put("/api/SaveClientAsDraft", this::saveDraft);
        endpoints.put("/api/UpdateClientDetails", this::updateClient);
    }

    static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    /** The decrypted JSON body of an encrypted request. */
    static JsonObject decrypted(StubServer.Request request) throws Exception {
        return com.google.gson.JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, request.text())).getAsJsonObject();
    }

    private String panCheck(StubServer.Request request) throws Exception {
        String pan = HoldingsEndpoints.text(decrypted(request), "PanNumber").toUpperCase();
        boolean registered = kycRegistered.contains(pan);
        JsonObject reply = com.google.gson.JsonParser.parseString(HoldingsEndpoints.reply(registered ? 200 : 404,
                registered ? "KYC of " + pan + " is registered" : "No KYC registered for " + pan, null)).getAsJsonObject();
        // Code and text come from HoldingsEndpoints.reply; only Message is replaced before
        // encrypting.
        reply.addProperty("Message", registered ? "KYC verified" : "KYC not found");
        return crypt(Cipher.ENCRYPT_MODE, reply.toString());
    }

    private String cityList() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < cities.size(); i++) {
            JsonObject city = new JsonObject();
            city.addProperty("city_id", i + 1);
            city.addProperty("city_name", cities.get(i));
            list.add(city);
        }
        JsonObject reply = com.google.gson.JsonParser.parseString(HoldingsEndpoints.reply(200, "Success", null)).getAsJsonObject();
        reply.add("DataObject", list);
        return reply.toString();
    }

    private static JsonObject master(JsonObject bean) {
        return bean.has("ClientMasterMFD") ? bean.getAsJsonObject("ClientMasterMFD") : new JsonObject();
    }

    private String saveDraft(StubServer.Request request) {
        JsonObject bean = HoldingsEndpoints.json(request);
        String name = HoldingsEndpoints.text(master(bean), "CLIENTAPPNAME1");
        if (name.isEmpty()) return HoldingsEndpoints.reply(400, "A draft needs at least the holder's name", null);
        // Ids count from the map size: D-1, D-2 and so on.
        String id = "D-" + (drafts.size() + 1);
        drafts.put(id, bean.toString());
        JsonObject draft = new JsonObject();
        draft.addProperty("DraftId", id);
        return HoldingsEndpoints.reply(200, "The account of " + name + " is saved as draft " + id, draft);
    }

    private String updateClient(StubServer.Request request) {
        JsonObject bean = HoldingsEndpoints.json(request);
        String code = HoldingsEndpoints.text(master(bean), "CLIENTCODE");
        // Only clients known to the holdings endpoints can be updated; the whole bean replaces
        // their profile.
        if (!holdings.clientNames.containsKey(code)) return HoldingsEndpoints.reply(404, "No client " + code, null);
        holdings.profiles.put(code, bean);
        return HoldingsEndpoints.reply(200, "The account of client " + code + " is updated", null);
    }
}
