// Stand-in for the ad service's flag store (the ad service is not served here).
package adsinit;

import java.util.concurrent.ConcurrentHashMap;

public final class Flags {
    public static final Flags instance = new Flags();

    public final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();
}
