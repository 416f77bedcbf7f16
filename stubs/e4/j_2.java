// Stand-in for Firebase's component container (ComponentRuntime) under its shortened name, which no
// registry here serves: the components registered with the app, by type.
package e4;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** get: the component of that type, or null when the app has none. */
    public Object a(Class<?> type) {
        return components.get(type);
    }
}
