/*
 * Carries one exchange between a consumer and a provider. It holds the pattern, the in, out and
 * fault messages keyed by lower-case name, the status, the error, the endpoint, the service data
 * and the properties from PropertyHolder. The static create picks the subclass for a pattern URI,
 * and each instance gets a random id. A message name can be set only once, and only while the
 * exchange has not reached DONE or ERROR. update copies the state of the same exchange returned
 * from another container onto this one.
 */
package org.ow2.petals.jbi.messaging.exchange;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.Fault;
import javax.jbi.messaging.InOnly;
import javax.jbi.messaging.InOptionalOut;
import javax.jbi.messaging.InOut;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.messaging.MessagingException;
import javax.jbi.messaging.NormalizedMessage;
import javax.jbi.messaging.RobustInOnly;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;

/**
 * A message exchange as it travels in the container and between containers.
 * Role and status are not serializable in the JBI API: they are written by
 * hand.
 */
public class PetalsMessageExchange extends PropertyHolder implements MessageExchange {

    private static final long serialVersionUID = 1L;

    /**
     * These are the four pattern URIs that create maps to subclasses; getPattern returns whichever
     * one the constructor received.
     */
    public static final URI IN_ONLY_PATTERN = URI.create("http://www.w3.org/2004/08/wsdl/in-only");

    public static final URI IN_OUT_PATTERN = URI.create("http://www.w3.org/2004/08/wsdl/in-out");

    public static final URI ROBUST_IN_ONLY_PATTERN = URI.create("http://www.w3.org/2004/08/wsdl/robust-in-only");

    public static final URI IN_OPTIONAL_OUT_PATTERN = URI.create("http://www.w3.org/2004/08/wsdl/in-opt-out");

    /**
     * These lower-case names are the only keys setMessage accepts. getMessage lowercases its
     * argument before the lookup, so "IN" finds the same message as "in".
     */
    public static final String IN_MESSAGE = "in";

    public static final String OUT_MESSAGE = "out";

    public static final String FAULT_MESSAGE = "fault";

    private final String exchangeId;

    private final URI pattern;

    private transient Role role = Role.CONSUMER;

    private transient ExchangeStatus status = ExchangeStatus.ACTIVE;

    private Exception error;

    /**
     * Holds at most three entries: "in", "out" and "fault". setMessage does not check the message
     * type, so any NormalizedMessage set from outside is stored as it is.
     */
    private final HashMap<String, NormalizedMessage> messages = new HashMap<>();

    private ServiceEndpoint endpoint;

    private QName service;

    private QName interfaceName;

    private QName operation;

    private String consumerComponentName;

    private String consumerContainerName;

    public PetalsMessageExchange(final URI pattern) {
        // Each new instance gets a fresh random id. The id is a serialized final field, so a copy
        // read back keeps it, and update leaves it unchanged.
        this.exchangeId = UUID.randomUUID().toString();
        this.pattern = pattern;
    }

    public static PetalsMessageExchange create(final URI pattern) throws MessagingException {
        // Example: IN_OUT_PATTERN yields an InOutExchange whose getPattern returns that URI. A
        // null or any other URI matches none of the four constants and throws MessagingException.
        if (IN_ONLY_PATTERN.equals(pattern)) {
            return new InOnlyExchange();
        } else if (IN_OUT_PATTERN.equals(pattern)) {
            return new InOutExchange();
        } else if (ROBUST_IN_ONLY_PATTERN.equals(pattern)) {
            return new RobustInOnlyExchange();
        } else if (IN_OPTIONAL_OUT_PATTERN.equals(pattern)) {
            return new InOptionalOutExchange();
        }
        throw new MessagingException("Unknown message exchange pattern: " + pattern);
    }

    @Override
    public String getExchangeId() {
        return this.exchangeId;
    }

    @Override
    public URI getPattern() {
        return this.pattern;
    }

    @Override
    public Role getRole() {
        return this.role;
    }

    public void setRole(final Role role) {
        this.role = role;
    }

    @Override
    public ExchangeStatus getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(final ExchangeStatus status) throws MessagingException {
        // Only DONE and ERROR pass, so a caller can end an exchange but can never set it back to
        // ACTIVE.
        if (status != ExchangeStatus.DONE && status != ExchangeStatus.ERROR) {
            throw new MessagingException("The status can only be set to DONE or ERROR, not " + status);
        }
        this.status = status;
    }

    @Override
    public Exception getError() {
        return this.error;
    }

    @Override
    public void setError(final Exception error) {
        this.error = error;
        // Any call, even with a null error, moves the exchange to ERROR, after which setMessage
        // refuses new messages.
        this.status = ExchangeStatus.ERROR;
    }

    @Override
    public NormalizedMessage createMessage() throws MessagingException {
        return new NormalizedMessageImpl();
    }

    @Override
    public Fault createFault() throws MessagingException {
        return new FaultImpl();
    }

    @Override
    public Fault getFault() {
        // Reads the "fault" key directly and casts the value. setFault stores under that key
        // through setMessage, with the same checks.
        return (Fault) this.messages.get(FAULT_MESSAGE);
    }

    @Override
    public void setFault(final Fault fault) throws MessagingException {
        this.setMessage(fault, FAULT_MESSAGE);
    }

    @Override
    public NormalizedMessage getMessage(final String name) {
        // A null name gives null instead of failing. Locale.ROOT keeps the lowercasing the same
        // whatever the default locale is.
        return name == null ? null : this.messages.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public void setMessage(final NormalizedMessage message, final String name) throws MessagingException {
        if (message == null) {
            throw new MessagingException("The message must not be null");
        }
        // The checks run in this order: null message, unknown name (null included), ended
        // exchange, then name already taken. Example: after setMessage(m, "In"), a call with "in"
        // fails because the name is already set.
        final String key = name == null ? null : name.toLowerCase(Locale.ROOT);
        if (!IN_MESSAGE.equals(key) && !OUT_MESSAGE.equals(key) && !FAULT_MESSAGE.equals(key)) {
            throw new MessagingException("Invalid message name: " + name);
        }
        if (this.status == ExchangeStatus.DONE || this.status == ExchangeStatus.ERROR) {
            throw new MessagingException("Cannot set a message on a terminated exchange (" + this.status + ")");
        }
        if (this.messages.containsKey(key)) {
            throw new MessagingException("The '" + key + "' message is already set");
        }
        this.messages.put(key, message);
    }

    @Override
    public boolean isTransacted() {
        // Returns true when the JTA transaction property holds any non-null value. setProperty
        // with null removes that property, which makes this false again.
        return this.properties.get(JTA_TRANSACTION_PROPERTY_NAME) != null;
    }

    @Override
    public ServiceEndpoint getEndpoint() {
        return this.endpoint;
    }

    @Override
    public void setEndpoint(final ServiceEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public QName getService() {
        return this.service;
    }

    @Override
    public void setService(final QName service) {
        this.service = service;
    }

    @Override
    public QName getInterfaceName() {
        return this.interfaceName;
    }

    @Override
    public void setInterfaceName(final QName interfaceName) {
        this.interfaceName = interfaceName;
    }

    @Override
    public QName getOperation() {
        return this.operation;
    }

    @Override
    public void setOperation(final QName operation) {
        this.operation = operation;
    }

    public String getConsumerComponentName() {
        return this.consumerComponentName;
    }

    public void setConsumerComponentName(final String consumerComponentName) {
        this.consumerComponentName = consumerComponentName;
    }

    public String getConsumerContainerName() {
        return this.consumerContainerName;
    }

    public void setConsumerContainerName(final String consumerContainerName) {
        this.consumerContainerName = consumerContainerName;
    }

    /** The component the exchange goes to: the provider's for what the consumer sends, else the consumer's. */
    public String getDestinationComponentName() {
        // When the role is CONSUMER, the endpoint must be a non-null PetalsServiceEndpoint, or
        // this call throws. Any other role, null included, returns the stored consumer component
        // name.
        return this.role == Role.CONSUMER ? ((PetalsServiceEndpoint) this.endpoint).getComponentName()
                : this.consumerComponentName;
    }

    public String getDestinationContainerName() {
        // Follows the same rule as the component name, but for the container that hosts that
        // component.
        return this.role == Role.CONSUMER ? ((PetalsServiceEndpoint) this.endpoint).getContainerName()
                : this.consumerContainerName;
    }

    /**
     * Takes the state of the same exchange as it came back from another
     * container.
     */
    public void update(final PetalsMessageExchange answer) {
        // Copies the role, status, error, endpoint, messages and properties. The id, pattern,
        // service, interface, operation and consumer names keep this instance's values. Messages
        // and properties are replaced as a whole, so entries missing from the answer are dropped
        // here.
        this.role = answer.role;
        this.status = answer.status;
        this.error = answer.error;
        this.endpoint = answer.endpoint;
        this.messages.clear();
        this.messages.putAll(answer.messages);
        this.properties.clear();
        this.properties.putAll(answer.properties);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[id=" + this.exchangeId + ", pattern=" + this.pattern
                + ", status=" + this.status + ", role=" + (this.role == Role.PROVIDER ? "PROVIDER" : "CONSUMER")
                + "]";
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Example: a PROVIDER exchange in ERROR writes true, then the status text. A null role
        // writes false and is read back as CONSUMER.
        out.writeBoolean(this.role == Role.PROVIDER);
        out.writeObject(this.status == null ? null : this.status.toString());
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.role = in.readBoolean() ? Role.PROVIDER : Role.CONSUMER;
        final String statusText = (String) in.readObject();
        // A null status text comes back as ACTIVE. Any other text is turned back into a status
        // with ExchangeStatus.valueOf.
        this.status = statusText == null ? ExchangeStatus.ACTIVE : ExchangeStatus.valueOf(statusText);
    }

    public NormalizedMessage getInMessage() {
        // These are shortcuts for the "in" and "out" keys, with all of setMessage's checks.
        return this.getMessage(IN_MESSAGE);
    }

    public void setInMessage(final NormalizedMessage message) throws MessagingException {
        this.setMessage(message, IN_MESSAGE);
    }

    public NormalizedMessage getOutMessage() {
        return this.getMessage(OUT_MESSAGE);
    }

    public void setOutMessage(final NormalizedMessage message) throws MessagingException {
        this.setMessage(message, OUT_MESSAGE);
    }

    /**
     * Each subclass only fixes its pattern and adds the matching JBI interface, so callers can
     * test the exchange kind with instanceof.
     */
    public static class InOnlyExchange extends PetalsMessageExchange implements InOnly {

        private static final long serialVersionUID = 1L;

        public InOnlyExchange() {
            super(IN_ONLY_PATTERN);
        }
    }

    public static class InOutExchange extends PetalsMessageExchange implements InOut {

        private static final long serialVersionUID = 1L;

        public InOutExchange() {
            super(IN_OUT_PATTERN);
        }
    }

    public static class RobustInOnlyExchange extends PetalsMessageExchange implements RobustInOnly {

        private static final long serialVersionUID = 1L;

        public RobustInOnlyExchange() {
            super(ROBUST_IN_ONLY_PATTERN);
        }
    }

    public static class InOptionalOutExchange extends PetalsMessageExchange implements InOptionalOut {

        private static final long serialVersionUID = 1L;

        public InOptionalOutExchange() {
            super(IN_OPTIONAL_OUT_PATTERN);
        }
    }
}
