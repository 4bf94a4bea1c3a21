/*
 * Immutable value that holds the domain's name, its mode, a passphrase and a shared area factory
 * string, all set once by the constructor.
 */
package org.ow2.petals.microkernel.api.configuration;

/**
 * The domain of the container, as the topology describes it.
 */
public class DomainConfiguration {

    /**
     * A domain is either STATIC or DYNAMIC; the mode field holds one of these, or null if null was
     * passed to the constructor.
     */
    public enum DomainMode {
        STATIC, DYNAMIC
    }

    private final String name;

    private final DomainMode mode;

    private final String passphrase;

    private final String sharedAreaFactory;

    public DomainConfiguration(final String name, final DomainMode mode, final String passphrase,
            final String sharedAreaFactory) {
        this.name = name;
        this.mode = mode;
        this.passphrase = passphrase;
        this.sharedAreaFactory = sharedAreaFactory;
    }

    public String getName() {
        return this.name;
    }

    public DomainMode getMode() {
        return this.mode;
    }

    public String getPassphrase() {
        return this.passphrase;
    }

    public String getSharedAreaFactory() {
        return this.sharedAreaFactory;
    }
}
