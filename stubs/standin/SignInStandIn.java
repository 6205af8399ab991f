package standin;

import java.util.UUID;

/**
 * Stand-in for WeChat sign-in and the app's login server, which cannot be had here: every sign-in
 * succeeds with a new user, answered as the user JSON the app stores.
 */
public class SignInStandIn {
    public static String signIn() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        return "{\"account\":\"wx_" + id + "\",\"nickName\":\"微信用户" + id.substring(0, 4) + "\",\"headImg\":\"\"}";
    }
}
