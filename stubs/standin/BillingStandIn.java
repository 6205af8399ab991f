package standin;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the VIP payment service (WeChat Pay / Alipay and the server that confirms them),
 * which cannot be had here. Every payment answers unpaid; only a test's own call to
 * {@link #grantVipForTest(String)} makes an account VIP.
 */
public class BillingStandIn {
    public interface PayCallback {
        void onResult(boolean paid, String message);
    }

    private static final Set<String> vipAccounts = new HashSet<>();

    public static synchronized boolean isVip(String account) {
        return account != null && vipAccounts.contains(account);
    }

    /** Pays for a plan with the given channel ("wx" or "ali"): always unpaid here. */
    public static void pay(String account, String plan, String channel, PayCallback callback) {
        callback.onResult(false, "支付未完成");
    }

    /** For tests only. */
    public static synchronized void grantVipForTest(String account) {
        vipAccounts.add(account);
    }

    /** For tests only. */
    public static synchronized void clearForTest() {
        vipAccounts.clear();
    }
}
