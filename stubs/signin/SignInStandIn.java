package signin;

/**
 * Stand-in for the sign-in, which is not in the tree: the session values a signed-in user has.
 * Each is read from the system property "session.<name>" (for example -Dsession.LoginRole=3 with
 * the start runner); unset, it is the value of the stub server's demo client.
 */
public final class SignInStandIn {
    private SignInStandIn() {
    }

    public static String value(String name) {
        String set = System.getProperty("session." + name);
        if (set != null) return set;
        switch (name) {
            case "ClientCode": return "C1001";
            case "SubBrokerCode": return "SB101";
            case "LoginRole": return "5";
            case "Token": return "session-token-C1001";
            case "UID": return "7001";
            default: return "";
        }
    }
}
