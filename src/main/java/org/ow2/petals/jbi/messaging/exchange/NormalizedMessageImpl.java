/*
 * Holds the XML content, attachments and security subject of one message, and its properties
 * through PropertyHolder. The content lives either as a Source or as XML text, and the two
 * serialization hooks decide which one survives. Only the inherited properties and the content
 * text cross Java serialization, and writeObject and readObject must handle them in the same
 * order.
 */
package org.ow2.petals.jbi.messaging.exchange;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.activation.DataHandler;
import javax.jbi.messaging.MessagingException;
import javax.jbi.messaging.NormalizedMessage;
import javax.security.auth.Subject;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * A normalized message. Over serialization the content travels as XML text,
 * attachments and the security subject are not carried.
 */
public class NormalizedMessageImpl extends PropertyHolder implements NormalizedMessage {

    private static final long serialVersionUID = 1L;

    /**
     * At most one of content and contentText is non-null at a time. setContent clears the text,
     * and both serialization hooks clear content whenever they store text.
     */
    private transient Source content;

    /** The content as XML text, when it has been turned into text (e.g. after deserialization). */
    private transient String contentText;

    /**
     * This field is transient, so its initializer does not run on deserialization. readObject
     * builds a new empty map; without it, every attachment call on a received message would throw
     * NullPointerException.
     */
    private transient Map<String, DataHandler> attachments = new HashMap<>();

    private transient Subject securitySubject;

    @Override
    public Source getContent() {
        if (this.content != null) {
            return this.content;
        }
        // Text content gives a new StreamSource on each call, so it can be read more than once.
        if (this.contentText != null) {
            return new StreamSource(new StringReader(this.contentText));
        }
        return null;
    }

    @Override
    public void setContent(final Source content) throws MessagingException {
        this.content = content;
        this.contentText = null;
    }

    @Override
    public void addAttachment(final String id, final DataHandler content) throws MessagingException {
        // Null ids and contents are refused, so a null from the map always means the id is absent;
        // removeAttachment relies on that.
        if (id == null || content == null) {
            throw new MessagingException("Attachment id and content must not be null");
        }
        this.attachments.put(id, content);
    }

    @Override
    public DataHandler getAttachment(final String id) {
        return this.attachments.get(id);
    }

    @Override
    public Set<String> getAttachmentNames() {
        // Returns the map's live key view. It follows later adds and removes, and removing a name
        // through it drops that attachment.
        return this.attachments.keySet();
    }

    @Override
    public void removeAttachment(final String id) throws MessagingException {
        if (this.attachments.remove(id) == null) {
            throw new MessagingException("No attachment with id " + id);
        }
    }

    @Override
    public Subject getSecuritySubject() {
        return this.securitySubject;
    }

    @Override
    public void setSecuritySubject(final Subject subject) {
        this.securitySubject = subject;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        String text = this.contentText;
        if (this.content != null) {
            // A DOMSource stays as content, since a DOM tree can be transformed again. When there
            // is no content, the stored text, possibly null, is written as it is.
            text = toText(this.content);
            if (!(this.content instanceof DOMSource)) {
                // a stream or SAX source has just been consumed: keep its text instead
                this.content = null;
                this.contentText = text;
            }
        }
        out.writeObject(text);
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads in the order writeObject wrote: default fields first, then the text object. The
        // received content is kept only as text, and the attachments and subject start empty.
        in.defaultReadObject();
        this.contentText = (String) in.readObject();
        this.content = null;
        this.attachments = new HashMap<>();
        this.securitySubject = null;
    }

    private static String toText(final Source source) throws IOException {
        try {
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The text starts at the root element, with no XML declaration. A TransformerException
            // becomes an IOException, so the whole serialization fails.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            final StringWriter writer = new StringWriter();
            transformer.transform(source, new StreamResult(writer));
            return writer.toString();
        } catch (final TransformerException e) {
            throw new IOException("Cannot serialize the message content", e);
        }
    }
}
