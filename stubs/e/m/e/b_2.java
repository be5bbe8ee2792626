package e.m.e;

// Stand-in for the ID-card SDK's licence cache (native SDK, not served): a(uuid) builds the text of a
// licence request, b() the expiry of the licence held, which stays 0: no licence is ever granted.
public class b_2 {
    public long expiry;

    public String a(String uuid) {
        return "idcard-licence-request;uuid=" + uuid.trim();
    }

    public long b() {
        return expiry;
    }
}
