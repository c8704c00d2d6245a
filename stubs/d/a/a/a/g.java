// Stand-in for Play Billing's billing result, under the code's shrunk name d.a.a.a.g; not the real
// Play Billing library. A response code (0 is OK) and a debug message.
package d.a.a.a;

public class g {
    private final int responseCode;
    private final String debugMessage;

    g(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** A new builder; BuyAdsListener sets its code (a) and message (b) and builds it with a(). */
    public static a_2 a() {
        return new a_2();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult[" + responseCode + ", " + debugMessage + "]";
    }

    public static class a_2 {
        public int a;
        public String b = "";

        public g a() {
            return new g(a, b);
        }
    }
}
