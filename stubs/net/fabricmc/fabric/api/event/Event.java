// Stand-in for Fabric API: not part of the mod.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {

    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Host side: the registered listeners, in order, for the host to call. */
    public List<T> listeners() {
        return listeners;
    }
}
