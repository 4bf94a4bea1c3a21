/*
 * Deploys service assemblies into the container and runs their life cycle, answering each task
 * with jbi-task XML built by TaskResult. deploy copies the archive into the repository and deploys
 * each service unit to its target component's installer. Only when every unit succeeds does it
 * create the assembly's ServiceAssemblyLifeCycle, register the units and record a state holder;
 * undeploy removes those again in the reverse direction. start, stop and shutDown go through run,
 * which maps per-unit failures onto components. The methods that change state are synchronized on
 * the instance, so they never interleave, and a failed task is signalled by throwing an Exception
 * whose message is the failed XML.
 */
package org.ow2.petals.microkernel.jbi.management.deployment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Logger;

import javax.jbi.JBIException;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceUnit;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentService;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.api.system.repository.RepositoryService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Deploys service assemblies: each service unit to its target component's
 * ServiceUnitManager, the assembly's life cycle kept by a
 * ServiceAssemblyLifeCycle component of the container.
 */
public class DeploymentServiceImpl extends FractalComponent implements DeploymentService {

    private static final Logger LOG = Logger.getLogger("Petals.JBIManagement.DeploymentService");

    public DeploymentServiceImpl() {
        super("container", "configuration", "endpointDirectory", "installationExtensionManager", "repository", "systemstate");
    }

    private ContainerService container() {
        return (ContainerService) lookupFc("container");
    }

    private RepositoryService repository() {
        return (RepositoryService) lookupFc("repository");
    }

    private SystemStateService systemstate() {
        return (SystemStateService) lookupFc("systemstate");
    }

    /**
     * Logs and returns, rather than throws, an Exception whose message is the XML of a
     * framework-level failure with no component entries. Callers throw it, so clients read the XML
     * as the exception message.
     */
    private static Exception failure(final String taskId, final String message) {
        LOG.warning(taskId + ": " + message);
        return new Exception(new TaskResult(taskId).fail(message).toXml());
    }

    /**
     * Even read-only queries report a missing assembly this way, as a failed task named by taskId.
     */
    private ServiceAssemblyLifeCycle get(final String saName, final String taskId) throws Exception {
        final ServiceAssemblyLifeCycle sa = container().getServiceAssemblyByName(saName);
        if (sa == null) {
            throw failure(taskId, "The service assembly " + saName + " is not deployed");
        }
        return sa;
    }

    public synchronized String deploy(final String saURL) throws Exception {
        final RepositoryService repository = repository();
        final File folder;
        try {
            // Only addArchive errors and a malformed URL are turned into a failed deploy here;
            // exceptions from the later steps propagate unwrapped.
            folder = repository.addArchive(RepositoryService.SERVICE_ASSEMBLIES, new URL(saURL));
        } catch (final PetalsException | java.net.MalformedURLException e) {
            throw failure("deploy", e.getMessage());
        }
        final ServiceAssembly descriptor = repository.readDescriptor(folder).getServiceAssembly();
        final String saName = descriptor.getIdentification().getName();
        final TaskResult result = new TaskResult("deploy");
        final List<ServiceUnitLifeCycle> units = new ArrayList<ServiceUnitLifeCycle>();
        // Units are deployed in descriptor order, and the first failure ends the loop.
        for (final ServiceUnit su : descriptor.getServiceUnit()) {
            try {
                units.add(deployUnit(saName, folder, su));
                // A null error records success; add never lets it overwrite an error already
                // recorded for the same component.
                result.add(su.getTarget().getComponentName(), null);
            } catch (final Exception e) {
                result.add(su.getTarget().getComponentName(), su.getIdentification().getName() + ": " + e.getMessage());
                // Rollback undeploys the units deployed so far and ignores their error strings,
                // then deletes the archive. No assembly life cycle or state holder exists yet, so
                // nothing else is left to undo. The XML shows earlier components as successes and
                // this one as failed.
                units.forEach(DeploymentServiceImpl::undeployUnit);
                repository.removeArchive(RepositoryService.SERVICE_ASSEMBLIES, saName);
                LOG.warning("Service assembly " + saName + " not deployed: " + e.getMessage());
                throw new Exception(result.toXml());
            }
        }
        // The assembly is created only after all units are deployed, then initialised with the
        // descriptor before the units are registered with it.
        final ServiceAssemblyLifeCycle sa = container().createServiceAssemblyLifeCycle(descriptor);
        sa.init(descriptor);
        for (final ServiceUnitLifeCycle unit : units) {
            sa.registerSU(unit);
        }
        // The holder lists the distinct unit names joined by commas; for example, units su1 and
        // su2 give "su1,su2".
        systemstate().createServiceAssemblyStateHolder(saName,
                String.join(",", names(units, ServiceUnitLifeCycle::getName)));
        systemstate().updateServiceAssemblyState(saName, sa.getCurrentState());
        LOG.info("Service assembly " + saName + " deployed");
        return result.toXml();
    }

    /**
     * Requires the target component to exist and be STARTED. It explodes the unit's artifacts zip
     * into a folder named after the unit inside the assembly folder, then deploys through that
     * component's installer.
     */
    private ServiceUnitLifeCycle deployUnit(final String saName, final File folder, final ServiceUnit su)
            throws Exception {
        final String component = su.getTarget().getComponentName();
        if (!canDeployToComponent(component)) {
            throw new PetalsException("The component " + component + " is not installed or not started");
        }
        final String name = su.getIdentification().getName();
        final File root = repository().explode(new File(folder, su.getTarget().getArtifactsZip()),
                new File(folder, name));
        final ServiceUnitLifeCycle unit = new ServiceUnitLifeCycle(name, saName, root.getPath(),
                container().getInstallerByName(component));
        unit.deploy();
        return unit;
    }

    /** Undeploys the unit from its component; the failure's message, null if none. */
    private static String undeployUnit(final ServiceUnitLifeCycle unit) {
        try {
            unit.undeploy();
            return null;
        } catch (final JBIException e) {
            LOG.warning("Service unit " + unit.getName() + " not undeployed: " + e.getMessage());
            return unit.getName() + ": " + e.getMessage();
        }
    }

    public String undeploy(final String saName) throws Exception {
        return undeploy(saName, false);
    }

    /**
     * Swallows every exception, including the one for an unknown assembly, and returns false
     * instead.
     */
    public boolean forceUndeploy(final String saName) {
        try {
            undeploy(saName, true);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * With force, shutdown is attempted and a failure is only logged. Without force, the assembly
     * must already be shut down or the task fails, naming the current state. Each unit's error is
     * then collected per component without stopping the others. The container entry, archive and
     * state holder are removed even if some units failed.
     */
    private synchronized String undeploy(final String saName, final boolean force) throws Exception {
        final ServiceAssemblyLifeCycle sa = get(saName, "undeploy");
        if (force) {
            try {
                sa.shutDown();
            } catch (final JBIException e) {
                LOG.warning("Service assembly " + saName + " not shut down: " + e.getMessage());
            }
        } else if (!sa.isShutdownState()) {
            throw failure("undeploy", "The service assembly " + saName + " is " + sa.getCurrentState()
                    + ", not " + SHUTDOWN);
        }
        final TaskResult result = new TaskResult("undeploy");
        for (final ServiceUnitLifeCycle unit : sa.getServiceUnitLifeCycles()) {
            result.add(unit.getComponentName(), undeployUnit(unit));
        }
        container().removeServiceAssemblyLifeCycle(saName);
        repository().removeArchive(RepositoryService.SERVICE_ASSEMBLIES, saName);
        systemstate().deleteServiceAssemblyStateHolder(saName);
        LOG.info("Service assembly " + saName + " undeployed");
        return result.toXml();
    }

    private interface Step {
        List<String> run(ServiceAssemblyLifeCycle sa) throws JBIException;
    }

    /**
     * Runs the step on the assembly; its failures, one per service unit,
     * are "<service unit>: <message>".
     */
    private synchronized String run(final String taskId, final String saName, final Step step) throws Exception {
        final ServiceAssemblyLifeCycle sa = get(saName, taskId);
        List<String> failures;
        try {
            failures = step.run(sa);
        } catch (final JBIException e) {
            failures = Arrays.asList(e.getMessage().split("\n"));
        }
        final TaskResult result = new TaskResult(taskId);
        for (final ServiceUnitLifeCycle unit : sa.getServiceUnitLifeCycles()) {
            String error = null;
            for (final String failure : failures) {
                if (failure.startsWith(unit.getName() + ": ")) {
                    error = failure;
                }
            }
            result.add(unit.getComponentName(), error);
        }
        if (!failures.isEmpty()) {
            LOG.warning(taskId + " of " + saName + ": " + failures);
        }
        return result.toXml();
    }

    public String start(final String saName) throws Exception {
        return run("start", saName, sa -> {
            // init failures come first, then start's. If init throws, start is not run and the
            // exception's lines become the failures.
            final List<String> failures = new ArrayList<String>(sa.init());
            failures.addAll(sa.start());
            return failures;
        });
    }

    public String stop(final String saName) throws Exception {
        return run("stop", saName, sa -> {
            // stop and shutDown report failures only through a thrown JBIException, which run
            // splits into lines.
            sa.stop();
            return new ArrayList<String>();
        });
    }

    public String shutDown(final String saName) throws Exception {
        return run("shutDown", saName, sa -> {
            sa.shutDown();
            return new ArrayList<String>();
        });
    }

    public String getState(final String saName) throws Exception {
        return get(saName, "getState").getCurrentState();
    }

    /**
     * True only for an installed component whose current state equals STARTED.
     */
    public boolean canDeployToComponent(final String componentName) {
        final ComponentLifeCycle component = container().getComponentLifecycleByName(componentName);
        return component != null && STARTED.equals(component.getCurrentState());
    }

    private static String[] names(final Collection<ServiceUnitLifeCycle> units,
            final Function<ServiceUnitLifeCycle, String> name) {
        // distinct keeps the first occurrence of each name in the collection's order. For example,
        // two units of assembly A on one component give ["A"].
        return units.stream().map(name).distinct().toArray(String[]::new);
    }

    public String[] getDeployedServiceAssemblies() {
        return container().getServiceAssemblies().keySet().toArray(new String[0]);
    }

    public String[] getDeployedServiceAssembliesForComponent(final String componentName) {
        return names(container().getServiceUnitsLifeCyclesByComponent(componentName),
                ServiceUnitLifeCycle::getServiceAssemblyName);
    }

    public String[] getComponentsForDeployedServiceAssembly(final String saName) throws Exception {
        return names(get(saName, "getComponentsForDeployedServiceAssembly").getServiceUnitLifeCycles(),
                ServiceUnitLifeCycle::getComponentName);
    }

    public String[] getServiceUnitForServiceAssembly(final String saName) throws Exception {
        return names(get(saName, "getServiceUnitForServiceAssembly").getServiceUnitLifeCycles(),
                ServiceUnitLifeCycle::getName);
    }

    public String[] getDeployedServiceUnitList(final String componentName) {
        return names(container().getServiceUnitsLifeCyclesByComponent(componentName), ServiceUnitLifeCycle::getName);
    }

    public boolean isDeployedServiceUnit(final String componentName, final String suName) {
        return Arrays.asList(getDeployedServiceUnitList(componentName)).contains(suName);
    }

    public String getServiceAssemblyDescriptor(final String saName) throws Exception {
        get(saName, "getServiceAssemblyDescriptor");
        return new String(Files.readAllBytes(new File(repository().getArchiveFolder(
                RepositoryService.SERVICE_ASSEMBLIES, saName), "META-INF/jbi.xml").toPath()), "UTF-8");
    }

    private interface Task {
        String run(String saName) throws Exception;
    }

    /**
     * Runs the task on each assembly deployed at call time, in that order. A failure's message,
     * which is the failed XML, takes that assembly's place so one failure does not stop the rest.
     */
    private String[] all(final Task task) {
        final List<String> results = new ArrayList<String>();
        for (final String saName : getDeployedServiceAssemblies()) {
            try {
                results.add(task.run(saName));
            } catch (final Exception e) {
                results.add(e.getMessage());
            }
        }
        return results.toArray(new String[0]);
    }

    public String[] startAllServiceAssemblies() {
        return all(this::start);
    }

    public String[] stopAllServiceAssemblies() {
        return all(this::stop);
    }

    public String[] shutdownAllServiceAssemblies() {
        return all(this::shutDown);
    }

    public String[] undeployAllServiceAssemblies(final boolean force) {
        return all(saName -> undeploy(saName, force));
    }

    /**
     * Shuts down every deployed assembly and discards the per-assembly results.
     */
    public void shutdown() {
        shutdownAllServiceAssemblies();
    }
}
