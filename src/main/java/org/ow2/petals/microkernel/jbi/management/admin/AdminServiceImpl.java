/*
 * Answers JBI AdminService queries by looking up Fractal bindings on every call. Component names
 * and kinds come from "containerService", MBean names from "mbean-name-builder", the MBean server
 * from "jmx", and system info from "configuration". Component lists are returned as the
 * ObjectNames of their ComponentLifeCycle MBeans, while the three system services map to fixed
 * names in the "Petals/JBIManagement" domain. The exchange checks defer to the component itself,
 * but only while its life cycle is STARTED.
 */
package org.ow2.petals.microkernel.jbi.management.admin;

import java.util.Collection;
import java.util.function.Predicate;

import javax.jbi.management.LifeCycleMBean;
import javax.jbi.management.MBeanNames;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.jbi.management.AdminService;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * The JBI AdminService of the container: its components, its system services
 * and whether a component may take part in an exchange.
 */
public class AdminServiceImpl extends FractalComponent implements AdminService {

    /**
     * Only these three exact, case-sensitive names are accepted by getSystemService, and their
     * order is the order of getSystemServices.
     */
    private static final String[] SYSTEM_SERVICES = { "AdminService", "InstallationService", "DeploymentService" };

    public AdminServiceImpl() {
        // These names must match the strings passed to lookupFc below, or the lookups find
        // nothing.
        super("jmx", "mbean-name-builder", "containerService", "configuration", "preExtensionsMgr", "postExtensionsMgr", "sharedArea");
    }

    private ContainerService container() {
        return (ContainerService) lookupFc("containerService");
    }

    private MBeanNameBuilder names() {
        return (MBeanNameBuilder) lookupFc("mbean-name-builder");
    }

    /** What the named component answers, false if it is not started. */
    private boolean accepts(final String componentName, final Predicate<javax.jbi.component.Component> question) {
        final ComponentLifeCycle lifeCycle = container().getComponentLifecycleByName(componentName);
        // An unknown component (null life cycle) or one not STARTED gives false without asking it.
        // The short-circuit means the installer is looked up only for a started component.
        return lifeCycle != null && LifeCycleMBean.STARTED.equals(lifeCycle.getCurrentState())
                && question.test(container().getInstallerByName(componentName).getComponent());
    }

    public boolean isExchangeWithConsumerOkayForComponent(final String componentName, final ServiceEndpoint endpoint,
            final MessageExchange exchange) {
        return accepts(componentName, component -> component.isExchangeWithConsumerOkay(endpoint, exchange));
    }

    public boolean isExchangeWithProviderOkayForComponent(final String componentName, final ServiceEndpoint endpoint,
            final MessageExchange exchange) {
        return accepts(componentName, component -> component.isExchangeWithProviderOkay(endpoint, exchange));
    }

    private ObjectName[] lifeCycleNames(final Collection<String> componentNames) {
        // The array is sized from the collection and filled in its iteration order.
        final ObjectName[] names = new ObjectName[componentNames.size()];
        int i = 0;
        for (final String componentName : componentNames) {
            names[i++] = names().createComponentLifeCycleName(componentName);
        }
        return names;
    }

    public ObjectName[] getBindingComponents() {
        return lifeCycleNames(container().getBindingComponentsNames());
    }

    public ObjectName[] getEngineComponents() {
        return lifeCycleNames(container().getServiceEnginesNames());
    }

    public ObjectName getComponentByName(final String name) {
        // An unknown component gives null rather than an exception.
        return container().getComponentLifecycleByName(name) == null ? null : names().createComponentLifeCycleName(name);
    }

    public boolean isEngine(final String componentName) {
        return container().isServiceEngine(componentName);
    }

    public boolean isBinding(final String componentName) {
        return container().isBindingComponent(componentName);
    }

    /** The MBean that the JMX agent exposes for AdminService, InstallationService or DeploymentService. */
    public ObjectName getSystemService(final String serviceName) {
        for (final String service : SYSTEM_SERVICES) {
            if (service.equals(serviceName)) {
                try {
                    // For example, "DeploymentService" gives
                    // Petals/JBIManagement/DeploymentServiceImpl:itf=service.
                    return new ObjectName("Petals/JBIManagement/" + service + "Impl:itf=service");
                } catch (final MalformedObjectNameException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Any name outside SYSTEM_SERVICES, null included, gives null.
        return null;
    }

    public ObjectName[] getSystemServices() {
        final ObjectName[] names = new ObjectName[SYSTEM_SERVICES.length];
        for (int i = 0; i < names.length; i++) {
            // Every entry is taken from SYSTEM_SERVICES itself, so no element of the result is
            // null.
            names[i] = getSystemService(SYSTEM_SERVICES[i]);
        }
        return names;
    }

    public MBeanServer getMBeanServer() {
        return ((JMXService) lookupFc("jmx")).getLocalJMXServer();
    }

    public MBeanNames getMBeanNames() {
        // MBeanNameBuilder extends MBeanNames, so the builder itself is returned. Its one-argument
        // createCustomComponentMBeanName carries no component key, unlike the names built by
        // ComponentContextImpl.
        return names();
    }

    public String getSystemInfo() {
        final ConfigurationService configuration = (ConfigurationService) lookupFc("configuration");
        final ContainerConfiguration container = configuration.getContainerConfiguration();
        // Container "c1" in domain "d" on host "h" gives "Petals ESB JBI 1.0 container c1 of the
        // domain d on h, Java ", followed by the java.version and os.name system properties.
        return "Petals ESB JBI 1.0 container " + container.getName() + " of the domain "
                + configuration.getDomainConfiguration().getName() + " on " + container.getHost() + ", Java "
                + System.getProperty("java.version") + ", " + System.getProperty("os.name");
    }
}
