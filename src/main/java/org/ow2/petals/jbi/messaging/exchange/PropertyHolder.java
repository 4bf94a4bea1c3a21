/*
 * Keeps the named properties of an exchange or a message in one serialized map. Subclasses read
 * the map directly, as isTransacted and update do.
 */
package org.ow2.petals.jbi.messaging.exchange;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * The properties of a message exchange or of a normalized message.
 */
abstract class PropertyHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    protected final HashMap<String, Object> properties = new HashMap<>();

    public Object getProperty(final String name) {
        return this.properties.get(name);
    }

    public void setProperty(final String name, final Object value) {
        // A null value removes the name, so values set here are never null, and a null from
        // getProperty means the name is absent.
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    public Set<String> getPropertyNames() {
        return this.properties.keySet();
    }
}
