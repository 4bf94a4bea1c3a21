/*
 * Wraps one service unit, identified by name, assembly and install root, and drives it through the
 * component's ServiceUnitManager. Every step goes through call, which runs the step on the
 * installer's component thread and turns any non-JBI exception into JBIException. init, start,
 * stop and shutDown record the new state only after the manager call returns, so a failed step
 * leaves the state as it was; deploy and undeploy never touch it.
 */
package org.ow2.petals.microkernel.api.container;

import javax.jbi.JBIException;
import javax.jbi.component.ServiceUnitManager;

/**
 * Life cycle of a service unit deployed on a component, driven through the
 * component's ServiceUnitManager in the component's thread.
 */
public class ServiceUnitLifeCycle {

    private final String name;

    private final String serviceAssemblyName;

    private final String installRoot;

    private final Installer installer;

    /**
     * Starts as SHUTDOWN; no method checks the current state before a step, so the order of calls
     * is left to the caller.
     */
    private String state = javax.jbi.management.DeploymentServiceMBean.SHUTDOWN;

    public ServiceUnitLifeCycle(final String name, final String serviceAssemblyName,
            final String installRoot, final Installer installer) {
        this.name = name;
        this.serviceAssemblyName = serviceAssemblyName;
        this.installRoot = installRoot;
        this.installer = installer;
    }

    public String getName() {
        return this.name;
    }

    public String getServiceAssemblyName() {
        return this.serviceAssemblyName;
    }

    public String getComponentName() {
        return this.installer.getComponentName();
    }

    public String getInstallRoot() {
        return this.installRoot;
    }

    public String getState() {
        return this.state;
    }

    public void deploy() throws JBIException {
        // The result string the manager returns is dropped, since Step.run returns nothing.
        call(manager -> manager.deploy(this.name, this.installRoot));
    }

    public void undeploy() throws JBIException {
        call(manager -> manager.undeploy(this.name, this.installRoot));
    }

    public void init() throws JBIException {
        call(manager -> manager.init(this.name, this.installRoot));
        this.state = javax.jbi.management.DeploymentServiceMBean.STOPPED;
    }

    public void start() throws JBIException {
        call(manager -> manager.start(this.name));
        this.state = javax.jbi.management.DeploymentServiceMBean.STARTED;
    }

    public void stop() throws JBIException {
        call(manager -> manager.stop(this.name));
        this.state = javax.jbi.management.DeploymentServiceMBean.STOPPED;
    }

    public void shutDown() throws JBIException {
        call(manager -> manager.shutDown(this.name));
        this.state = javax.jbi.management.DeploymentServiceMBean.SHUTDOWN;
    }

    /**
     * Lets a lambda call ServiceUnitManager methods and throw JBIException, which call then
     * rethrows unchanged.
     */
    private interface Step {
        void run(ServiceUnitManager manager) throws JBIException;
    }

    private void call(final Step step) throws JBIException {
        try {
            this.installer.getComponentThread().execute(() -> {
                // The manager is fetched inside the component thread on every call rather than
                // cached.
                step.run(this.installer.getComponent().getServiceUnitManager());
                return null;
            });
        } catch (final JBIException e) {
            throw e;
        } catch (final Exception e) {
            throw new JBIException(e);
        }
    }
}
