/*
 * A JBI component that is also its own life cycle and service unit manager. It appends each call
 * the container makes to a system property, and the tests compare that log with exact traces. A
 * service unit whose name starts with "bad-deploy" or "bad-start" throws in deploy or start, after
 * its call has been noted.
 */
package org.ow2.petals.microkernel.jbi.management.installation;

import javax.jbi.JBIException;
import javax.jbi.component.Component;
import javax.jbi.component.ComponentContext;
import javax.jbi.component.ComponentLifeCycle;
import javax.jbi.component.InstallationContext;
import javax.jbi.component.ServiceUnitManager;
import javax.jbi.management.DeploymentException;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * A JBI component that the tests install from a zip (its class loader loads it
 * from there, and Library from a shared library): it notes in a system
 * property what the container makes it do. Its service units whose names
 * start with "bad-deploy" or "bad-start" fail there.
 */
public class SampleComponent implements Component, ComponentLifeCycle, ServiceUnitManager {

    /**
     * Key of the system property that holds the log; the tests clear it to reset the log.
     */
    public static final String EVENTS = "petals.test.events";

    static void note(final String event) {
        // Each event is followed by a space, so a full trace looks like "start stop " with a
        // trailing space.
        System.setProperty(EVENTS, System.getProperty(EVENTS, "") + event + " ");
    }

    /**
     * No members: only its class loader matters, which init compares with the component's own.
     */
    public static class Library {
    }

    public static class Bootstrap implements javax.jbi.component.Bootstrap {
        public void init(final InstallationContext context) {
            // isInstall is true while installing and false while uninstalling, which gives
            // "bootstrap-init:true" and "bootstrap-init:false" in the traces.
            note("bootstrap-init:" + context.isInstall());
        }

        public void onInstall() {
            note("onInstall");
        }

        public void onUninstall() {
            note("onUninstall");
        }

        public void cleanUp() {
            note("cleanUp");
        }

        public ObjectName getExtensionMBeanName() {
            return null;
        }
    }

    /** Notes its thread, and whether it has its own class loader and Library that of the shared library. */
    public void init(final ComponentContext context) {
        final ClassLoader system = ClassLoader.getSystemClassLoader();
        final ClassLoader own = getClass().getClassLoader();
        final ClassLoader library = Library.class.getClassLoader();
        // Worked example: "init:Petals-sample-b:true:true" records the thread "Petals-sample-b", a
        // context class loader equal to the component's own, and component and Library loaded by
        // two loaders, neither of them the system loader.
        note("init:" + Thread.currentThread().getName() + ":" + (own == Thread.currentThread().getContextClassLoader())
                + ":" + (own != system && library != system && library != own));
    }

    public void start() throws JBIException {
        note("start");
    }

    public void stop() throws JBIException {
        note("stop");
    }

    public void shutDown() {
        note("shutDown");
    }

    public ObjectName getExtensionMBeanName() {
        return null;
    }

    public ComponentLifeCycle getLifeCycle() {
        // The component returns itself here and from getServiceUnitManager, so life-cycle and unit
        // calls all go to this one log.
        return this;
    }

    public ServiceUnitManager getServiceUnitManager() {
        return this;
    }

    public String deploy(final String suName, final String root) throws DeploymentException {
        // ":true" is noted when su.txt exists in the unit's root directory.
        note("deploy:" + suName + ":" + new java.io.File(root, "su.txt").isFile());
        // The call is noted before the throw, so the trace still shows "deploy:bad-deploy:true".
        if (suName.startsWith("bad-deploy")) {
            throw new DeploymentException("cannot deploy " + suName);
        }
        return null;
    }

    public void init(final String suName, final String root) {
        note("init:" + suName);
    }

    public void start(final String suName) throws DeploymentException {
        note("start:" + suName);
        // As in deploy, "start:bad-start" is noted before the exception, so rollback traces
        // include it.
        if (suName.startsWith("bad-start")) {
            throw new DeploymentException("cannot start " + suName);
        }
    }

    public void stop(final String suName) {
        note("stop:" + suName);
    }

    public void shutDown(final String suName) {
        note("shutDown:" + suName);
    }

    public String undeploy(final String suName, final String root) {
        note("undeploy:" + suName);
        return null;
    }

    public Document getServiceDescription(final ServiceEndpoint endpoint) {
        return null;
    }

    public boolean isExchangeWithConsumerOkay(final ServiceEndpoint endpoint, final MessageExchange exchange) {
        return true;
    }

    public boolean isExchangeWithProviderOkay(final ServiceEndpoint endpoint, final MessageExchange exchange) {
        return true;
    }

    public ServiceEndpoint resolveEndpointReference(final DocumentFragment epr) {
        return null;
    }
}
