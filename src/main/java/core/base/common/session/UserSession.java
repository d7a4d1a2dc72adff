package core.base.common.session;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app keeps in memory for the signed-in user's session; cleared when the user leaves.
 */
public class UserSession {

    /**
     * One shared instance. values is a plain HashMap, so it is not synchronized between threads.
     */
    public static final UserSession instance = new UserSession();

    public final Map<String, Object> values = new HashMap<>();

    public static UserSession getInstance() {
        return instance;
    }

    public void clear() {
        values.clear();
    }
}
