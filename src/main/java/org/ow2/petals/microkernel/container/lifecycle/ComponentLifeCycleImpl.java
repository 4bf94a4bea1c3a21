/*
 * Drives one installed JBI component through SHUTDOWN, STOPPED and STARTED. start runs init,
 * registers the component context with the router, then starts the component; stop and shutDown go
 * back, and shutDown also removes it from the router. Each transition goes through change, which
 * runs the call on the component's LifeCycle via run, then records the new state locally and in
 * the system state service. The Fractal life cycle is kept apart in fcStarted: startFc only sets
 * the flag, while stopFc tears down the component and its service units without touching state.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.jbi.component.ComponentLifeCycle;
import javax.jbi.management.LifeCycleMBean;
import javax.management.ObjectName;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Life cycle of an installed component: calls the component's LifeCycle in
 * its thread, tells the router of it, keeps its state in the system state.
 * When forced, a failure of the component to stop or shut down is logged and
 * the state changes anyway.
 */
public class ComponentLifeCycleImpl extends FractalComponent
        implements ExtendedComponentLifeCycle, LifeCycleController {

    private static final Logger LOG = Logger.getLogger("Petals.Container.ComponentLifeCycle");

    /**
     * Starts at SHUTDOWN and is written only in change; volatile, so getCurrentState reads it
     * without the lock.
     */
    private volatile String state = SHUTDOWN;

    /**
     * Consulted only for downward steps, the ones change receives with down true.
     */
    private volatile boolean forced;

    private volatile boolean fcStarted;

    public ComponentLifeCycleImpl() {
        // The three names are those later passed to lookupFc.
        super("systemstate", "container", "installer");
    }

    /**
     * A call on the component's JBI LifeCycle, written as a lambda so that run can carry it into
     * the component thread.
     */
    private interface Step {
        void run(ComponentLifeCycle lifeCycle) throws JBIException;
    }

    private Installer installer() {
        return (Installer) lookupFc("installer");
    }

    /** Runs a step in the component's thread, without touching this content there (it is locked). */
    private void run(final Step step) throws JBIException {
        final Installer installer = installer();
        InstallerImpl.call(installer.getComponentThread(), () -> {
            // getComponent().getLifeCycle() is evaluated inside the lambda, so it also runs on the
            // component thread.
            step.run(installer.getComponent().getLifeCycle());
            return null;
        });
    }

    /**
     * With forced false, or for an upward step, a JBIException from the step escapes and state
     * keeps its old value. A failing system state update is rethrown as JBIException after state
     * already holds target. For example, start on a STOPPED component whose start throws leaves it
     * STOPPED.
     */
    private void change(final String target, final boolean down, final Step step) throws JBIException {
        try {
            run(step);
        } catch (final JBIException e) {
            if (!down || !this.forced) {
                throw e;
            }
            LOG.log(Level.WARNING, "The component " + installer().getComponentName() + " failed to go "
                    + target + ", forced", e);
        }
        this.state = target;
        try {
            ((SystemStateService) lookupFc("systemstate")).updateComponentLifeCycleState(
                    installer().getComponentName(), target);
        } catch (final PetalsException e) {
            throw new JBIException(e.getMessage(), e);
        }
    }

    /** The router, an internal interface of the Container composite. */
    private RouterService router() {
        return (RouterService) lookupSuperInternal("router");
    }

    public String getFcState() {
        // Reflects fcStarted alone, not the JBI state.
        return this.fcStarted ? LifeCycleController.STARTED : LifeCycleController.STOPPED;
    }

    public void startFc() {
        // Does not start the JBI component; that takes a separate call to start.
        this.fcStarted = true;
    }

    /**
     * When the container stops, a running component is shut down, without
     * change of its saved state (for the next start), and its thread ended.
     */
    public synchronized void stopFc() {
        this.fcStarted = false;
        // Read before the teardown, because the component's stop is called only if it had started;
        // the saved state is never changed here.
        final boolean started = LifeCycleMBean.STARTED.equals(this.state);
        if (!SHUTDOWN.equals(this.state)) {
            try {
                // Each of the component's service units is stopped if started, then shut down if
                // not yet shut down. A failing unit is logged and the loop moves on to the next.
                for (final ServiceUnitLifeCycle unit : ((ContainerService) lookupFc("container"))
                        .getServiceUnitsLifeCyclesByComponent(installer().getComponentName())) {
                    try {
                        if (LifeCycleMBean.STARTED.equals(unit.getState())) {
                            unit.stop();
                        }
                        if (!SHUTDOWN.equals(unit.getState())) {
                            unit.shutDown();
                        }
                    } catch (final JBIException e) {
                        LOG.log(Level.WARNING, "The service unit " + unit.getName() + " failed to shut down", e);
                    }
                }
                run(lifeCycle -> {
                    if (started) {
                        lifeCycle.stop();
                    }
                    lifeCycle.shutDown();
                });
            } catch (final JBIException e) {
                LOG.log(Level.WARNING, "The component " + installer().getComponentName() + " failed to shut down", e);
            }
        }
        // Runs in every case, including a component already at SHUTDOWN or after a logged failure.
        installer().getComponentThread().shutdown();
    }

    public synchronized void start() throws JBIException {
        if (!installer().isInstalled()) {
            throw new JBIException("The component " + installer().getComponentName() + " is not installed");
        }
        // From SHUTDOWN two steps are taken, init to STOPPED and then start to STARTED. From
        // STOPPED only the second step runs, and from STARTED nothing happens.
        if (SHUTDOWN.equals(this.state)) {
            final PetalsComponentContext context = installer().getComponentContext();
            change(LifeCycleMBean.STOPPED, false, lifeCycle -> lifeCycle.init(context));
            try {
                router().addComponent(context);
            } catch (final Exception e) {
                // If the router refuses the context, the component is shut down again before the
                // error is thrown, with forced applying to that step.
                change(SHUTDOWN, true, ComponentLifeCycle::shutDown);
                throw new JBIException(e.getMessage(), e);
            }
        }
        if (LifeCycleMBean.STOPPED.equals(this.state)) {
            change(LifeCycleMBean.STARTED, false, ComponentLifeCycle::start);
        }
    }

    public synchronized void stop() throws JBIException {
        if (LifeCycleMBean.STARTED.equals(this.state)) {
            change(LifeCycleMBean.STOPPED, true, ComponentLifeCycle::stop);
        }
    }

    public synchronized void shutDown() throws JBIException {
        // Going through stop first takes a started component to STOPPED. A stop failure that is
        // not forced leaves it STARTED and ends the call.
        stop();
        if (LifeCycleMBean.STOPPED.equals(this.state)) {
            change(SHUTDOWN, true, ComponentLifeCycle::shutDown);
            try {
                // Runs after state is already SHUTDOWN, so a router failure leaves that state in
                // place.
                router().removeComponent(installer().getComponentContext());
            } catch (final Exception e) {
                throw new JBIException(e.getMessage(), e);
            }
        }
    }

    public String getCurrentState() {
        return this.state;
    }

    public void setForcedState(final boolean force) {
        // Kept until set again; it affects stop, shutDown and the shutdown that start does when
        // the router refuses the context.
        this.forced = force;
    }

    public ObjectName getExtensionMBeanName() throws JBIException {
        final Installer installer = installer();
        // Runs on the component thread like the transitions, returning the value the LifeCycle
        // gives.
        return InstallerImpl.call(installer.getComponentThread(),
                () -> installer.getComponent().getLifeCycle().getExtensionMBeanName());
    }
}
