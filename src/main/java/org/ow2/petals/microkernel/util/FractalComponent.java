package org.ow2.petals.microkernel.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.util.Fractal;

/**
 * Content of a Petals Fractal component: keeps the bindings of its client
 * interfaces and the component it is the content of.
 */
public abstract class FractalComponent implements BindingController {

    private final String[] clientNames;

    private final Map<String, Object> bindings = new TreeMap<String, Object>();

    private Component component;

    protected FractalComponent(final String... clientNames) {
        this.clientNames = clientNames;
    }

    public synchronized String[] listFc() {
        final List<String> names = new ArrayList<String>(this.bindings.keySet());
        for (final String name : this.clientNames) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names.toArray(new String[names.size()]);
    }

    public synchronized Object lookupFc(final String clientItfName) {
        return this.bindings.get(clientItfName);
    }

    public synchronized void bindFc(final String clientItfName, final Object serverItf) {
        if ("component".equals(clientItfName)) {
            this.component = (Component) serverItf;
        } else {
            this.bindings.put(clientItfName, serverItf);
        }
    }

    public synchronized void unbindFc(final String clientItfName) {
        this.bindings.remove(clientItfName);
    }

    /**
     * The bound interfaces whose names start with the given prefix, in the
     * order of their names (a collection interface).
     */
    protected synchronized <T> List<T> lookupCollection(final String prefix) {
        final List<T> itfs = new ArrayList<T>();
        for (final Map.Entry<String, Object> binding : this.bindings.entrySet()) {
            if (binding.getKey().startsWith(prefix)) {
                itfs.add((T) binding.getValue());
            }
        }
        return itfs;
    }

    protected Component getFcComponent() {
        return this.component;
    }

    /** The composite this component is in. */
    protected Component getSuperComponent() {
        try {
            return Fractal.getSuperController(this.component).getFcSuperComponents()[0];
        } catch (final NoSuchInterfaceException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The internal interface of that name of the composite this component is in. */
    protected Object lookupSuperInternal(final String itfName) {
        try {
            return Fractal.getContentController(getSuperComponent()).getFcInternalInterface(itfName);
        } catch (final NoSuchInterfaceException e) {
            throw new IllegalStateException(e);
        }
    }
}
