/*
 * Describes one endpoint: its service QName, endpoint name and interfaces, the container and
 * component that host it, and an INTERNAL or EXTERNAL type. Equality and hashing use only the
 * service name and endpoint name, so endpoints from different containers with the same names count
 * as equal. getAsReference renders the endpoint as a JBI endpoint-reference DOM fragment.
 */
package org.ow2.petals.jbi.servicedesc.endpoint;

import java.io.Serializable;

import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * An endpoint of the domain: its service, name and interfaces, and the
 * container and component that provide it.
 */
public class PetalsServiceEndpoint implements ServiceEndpoint, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String JBI_ENDPOINT_REFERENCE_NS = "http://java.sun.com/jbi/end-point-reference";

    public enum EndpointType {
        INTERNAL, EXTERNAL
    }

    private final QName serviceName;

    private final String endpointName;

    private QName[] interfaces;

    private final String containerName;

    private final String componentName;

    private final EndpointType type;

    public PetalsServiceEndpoint(final QName serviceName, final String endpointName,
            final QName[] interfaces, final String containerName, final String componentName,
            final EndpointType type) {
        this.serviceName = serviceName;
        this.endpointName = endpointName;
        // A null interface array becomes an empty one here. setInterfaces stores its argument as
        // given, and getInterfaces returns the stored array itself, so changes made to it show
        // through.
        this.interfaces = interfaces == null ? new QName[0] : interfaces;
        this.containerName = containerName;
        this.componentName = componentName;
        this.type = type;
    }

    public QName getServiceName() {
        return this.serviceName;
    }

    public String getEndpointName() {
        return this.endpointName;
    }

    public QName[] getInterfaces() {
        return this.interfaces;
    }

    public void setInterfaces(final QName[] interfaces) {
        this.interfaces = interfaces;
    }

    public String getContainerName() {
        return this.containerName;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public EndpointType getType() {
        return this.type;
    }

    public DocumentFragment getAsReference(final QName operationName) {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            final Document document = factory.newDocumentBuilder().newDocument();
            // Example: service {urn:s}Echo with endpoint ep1 gives a jbi:end-point-reference
            // element with xmlns:sns="urn:s", jbi:service-name="sns:Echo" and
            // jbi:end-point-name="ep1". The sns prefix is declared in the xmlns namespace so that
            // the QName value resolves.
            final Element epr = document.createElementNS(JBI_ENDPOINT_REFERENCE_NS, "jbi:end-point-reference");
            epr.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:sns", this.serviceName.getNamespaceURI());
            epr.setAttributeNS(JBI_ENDPOINT_REFERENCE_NS, "jbi:service-name", "sns:" + this.serviceName.getLocalPart());
            epr.setAttributeNS(JBI_ENDPOINT_REFERENCE_NS, "jbi:end-point-name", this.endpointName);
            final DocumentFragment fragment = document.createDocumentFragment();
            fragment.appendChild(epr);
            return fragment;
        } catch (final ParserConfigurationException e) {
            // A parser configuration failure becomes an unchecked IllegalStateException, so this
            // method declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(final Object other) {
        // Accepts any ServiceEndpoint, not only this class. The container, component, type and
        // interfaces are ignored.
        return other instanceof ServiceEndpoint
                && this.serviceName.equals(((ServiceEndpoint) other).getServiceName())
                && this.endpointName.equals(((ServiceEndpoint) other).getEndpointName());
    }

    public int hashCode() {
        // XORs the hashes of the two fields that equals compares, so equal endpoints get equal
        // hashes.
        return this.serviceName.hashCode() ^ this.endpointName.hashCode();
    }

    public String toString() {
        // Example output: {urn:s}Echo/ep1@container0, using QName's own text form.
        return this.serviceName + "/" + this.endpointName + "@" + this.containerName;
    }
}
