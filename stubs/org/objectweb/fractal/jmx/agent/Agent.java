/*
 * Stand-in for the Fractal JMX agent (org.objectweb.fractal.jmx.agent.Agent), which no
 * registry serves: it creates the MBeanServer if none is set and, when it starts, exposes
 * the server interfaces of the components whose path matches its ItfPatterns as MBeans
 * named "<path>:itf=<interface>".
 */
package org.objectweb.fractal.jmx.agent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.management.JMException;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;

public class Agent extends AdminAttributesAC implements Admin, BindingController, LifeCycleController {

    private final Map<String, Object> listeners = new TreeMap<String, Object>();

    private final List<ObjectName> exposed = new ArrayList<ObjectName>();

    private Component component;

    private boolean started;

    public String[] listFc() {
        return this.listeners.keySet().toArray(new String[0]);
    }

    public Object lookupFc(final String clientItfName) {
        return this.listeners.get(clientItfName);
    }

    public void bindFc(final String clientItfName, final Object serverItf) {
        if ("component".equals(clientItfName)) {
            this.component = (Component) serverItf;
        } else {
            this.listeners.put(clientItfName, serverItf);
        }
    }

    public void unbindFc(final String clientItfName) {
        this.listeners.remove(clientItfName);
    }

    public String getFcState() {
        return this.started ? STARTED : STOPPED;
    }

    public void startFc() {
        if (getRawMBeanServer() == null) {
            setRawMBeanServer(MBeanServerFactory.newMBeanServer());
        }
        expose();
        this.started = true;
    }

    public void stopFc() {
        for (final ObjectName name : this.exposed) {
            try {
                getRawMBeanServer().unregisterMBean(name);
            } catch (final JMException e) {
                // already unregistered
            }
        }
        this.exposed.clear();
        this.started = false;
    }

    public synchronized void expose() {
        Component root = this.component;
        try {
            for (Component[] parents = Fractal.getSuperController(root).getFcSuperComponents();
                    parents.length > 0; parents = Fractal.getSuperController(root).getFcSuperComponents()) {
                root = parents[0];
            }
            expose(root, Fractal.getNameController(root).getFcName(), toPattern(getItfPatterns()));
        } catch (final NoSuchInterfaceException e) {
            throw new IllegalStateException(e);
        }
    }

    private void expose(final Component comp, final String path, final Pattern pattern)
            throws NoSuchInterfaceException {
        if (pattern.matcher(path).matches()) {
            for (final Object o : comp.getFcInterfaces()) {
                final Interface itf = (Interface) o;
                final InterfaceType type = (InterfaceType) itf.getFcItfType();
                if (!type.isFcClientItf() && !itf.getFcItfName().equals("component")
                        && !itf.getFcItfName().endsWith("-controller")) {
                    register(path, itf, type);
                }
            }
        }
        try {
            final ContentController content = Fractal.getContentController(comp);
            for (final Component sub : content.getFcSubComponents()) {
                expose(sub, path + "/" + Fractal.getNameController(sub).getFcName(), pattern);
            }
        } catch (final NoSuchInterfaceException e) {
            // a primitive component has no sub-components
        }
    }

    private void register(final String path, final Interface itf, final InterfaceType type) {
        try {
            final ObjectName name = new ObjectName(path + ":itf=" + itf.getFcItfName());
            if (!getRawMBeanServer().isRegistered(name)) {
                final Class<Object> signature = (Class<Object>) Class.forName(type.getFcItfSignature());
                getRawMBeanServer().registerMBean(new StandardMBean(itf, signature), name);
                this.exposed.add(name);
            }
        } catch (final JMException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot expose " + path + ":" + itf.getFcItfName(), e);
        }
    }

    private static Pattern toPattern(final String patterns) {
        final StringBuilder regex = new StringBuilder();
        for (final String glob : (patterns == null ? "*" : patterns).trim().split("\\s+")) {
            regex.append(regex.length() == 0 ? "" : "|").append(
                    Pattern.quote(glob).replace("*", "\\E.*\\Q"));
        }
        return Pattern.compile(regex.toString());
    }
}
