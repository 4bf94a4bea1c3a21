/*
 * Keeps the service units of one deployed service assembly and moves them through their life
 * cycle, taking the assembly's state from theirs. Service units are added with registerSU, and
 * init, start, stop and shutDown then each call apply. apply runs one step on only the units in
 * the matching source state, collects a message for each unit that fails and carries on, then
 * records the assembly's resulting state through the "systemstate" binding. init and start return
 * those messages, while stop and shutDown throw one JBIException that joins them. The unit list is
 * guarded by the instance lock.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import static javax.jbi.management.DeploymentServiceMBean.SHUTDOWN;
import static javax.jbi.management.DeploymentServiceMBean.STARTED;
import static javax.jbi.management.DeploymentServiceMBean.STOPPED;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jbi.JBIException;

import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.ow2.petals.systemstate.SystemStateException;

/**
 * Life cycle of a deployed service assembly: drives its service units, and is
 * as started as its most started service unit (JBI 1.0, 6.3).
 */
public class ServiceAssemblyLifeCycleImpl extends FractalComponent implements ServiceAssemblyLifeCycle {

    private ServiceAssembly descriptor;

    /**
     * Units are kept in registration order, which is the order apply runs steps on them; the list
     * is only touched under the instance lock.
     */
    private final List<ServiceUnitLifeCycle> units = new ArrayList<ServiceUnitLifeCycle>();

    public ServiceAssemblyLifeCycleImpl() {
        // These are the names of the bindings this component uses; apply looks up "systemstate" by
        // this exact name.
        super("container", "systemstate");
    }

    public void init(final ServiceAssembly serviceAssembly) {
        this.descriptor = serviceAssembly;
    }

    public ServiceAssembly getServiceAssembly() {
        return this.descriptor;
    }

    public synchronized void registerSU(final ServiceUnitLifeCycle serviceUnitLifeCycle) {
        this.units.add(serviceUnitLifeCycle);
    }

    public synchronized void unregisterSU(final ServiceUnitLifeCycle serviceUnitLifeCycle) {
        this.units.remove(serviceUnitLifeCycle);
    }

    public synchronized Collection<ServiceUnitLifeCycle> getServiceUnitLifeCycles() {
        // Returns a copy, so callers can iterate without the lock and cannot change the assembly's
        // own list.
        return new ArrayList<ServiceUnitLifeCycle>(this.units);
    }

    public synchronized List<String> init() throws JBIException {
        return apply(SHUTDOWN, ServiceUnitLifeCycle::init);
    }

    public synchronized List<String> start() throws JBIException {
        return apply(STOPPED, ServiceUnitLifeCycle::start);
    }

    public synchronized void stop() throws JBIException {
        check(apply(STARTED, ServiceUnitLifeCycle::stop));
    }

    public synchronized void shutDown() throws JBIException {
        // Stopping comes first so that started units also reach STOPPED and are then picked up by
        // the shutdown pass; with only the second call, started units would be skipped. The state
        // is recorded after each pass.
        final List<String> failures = apply(STARTED, ServiceUnitLifeCycle::stop);
        failures.addAll(apply(STOPPED, ServiceUnitLifeCycle::shutDown));
        check(failures);
    }

    /**
     * Failures are joined with newlines, e.g. "su1: timeout" and "su2: missing file" give one
     * message of two lines.
     */
    private static void check(final List<String> failures) throws JBIException {
        if (!failures.isEmpty()) {
            throw new JBIException(String.join("\n", failures));
        }
    }

    private interface Step {
        void run(ServiceUnitLifeCycle unit) throws JBIException;
    }

    /**
     * Runs the step on the service units in the given state; one failure,
     * "<service unit>: <message>", per service unit that failed.
     */
    private List<String> apply(final String state, final Step step) throws JBIException {
        final List<String> failures = new ArrayList<String>();
        for (final ServiceUnitLifeCycle unit : this.units) {
            // Units in any other state are skipped without error, so calling start when every unit
            // is already started does nothing and returns no failures.
            if (state.equals(unit.getState())) {
                try {
                    step.run(unit);
                } catch (final JBIException e) {
                    // A failure does not stop the loop: the remaining units still get the step.
                    failures.add(unit.getName() + ": " + e.getMessage());
                }
            }
        }
        // The state is recorded even when some units failed, so it reflects what the units
        // actually reached. If recording fails, the JBIException thrown replaces the collected
        // failures.
        try {
            ((SystemStateService) lookupFc("systemstate")).updateServiceAssemblyState(
                    this.descriptor.getIdentification().getName(), getCurrentState());
        } catch (final SystemStateException e) {
            throw new JBIException(e);
        }
        return failures;
    }

    public synchronized String getCurrentState() {
        // The most started unit wins: units STOPPED and SHUTDOWN give STOPPED, any STARTED unit
        // returns STARTED at once, and an assembly with no units is SHUTDOWN.
        String state = SHUTDOWN;
        for (final ServiceUnitLifeCycle unit : this.units) {
            if (STARTED.equals(unit.getState())) {
                return STARTED;
            } else if (STOPPED.equals(unit.getState())) {
                state = STOPPED;
            }
        }
        return state;
    }

    /**
     * Each of these three state checks recomputes the state from the units on every call.
     */
    public boolean isStartedState() {
        return STARTED.equals(getCurrentState());
    }

    public boolean isStoppedState() {
        return STOPPED.equals(getCurrentState());
    }

    public boolean isShutdownState() {
        return SHUTDOWN.equals(getCurrentState());
    }
}
