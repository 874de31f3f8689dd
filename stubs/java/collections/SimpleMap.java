// Stand-in for the ads SDK's small map, a plain HashMap.
package collections;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
}
