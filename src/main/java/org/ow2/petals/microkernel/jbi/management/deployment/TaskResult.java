/*
 * Collects the outcome of one management task and renders it as a jbi-task XML string. Callers
 * record each component's outcome with add, where null means success, optionally set a framework
 * message with fail, and then call toXml. succeeded reads an outcome back from any such string.
 * The framework result is FAILED when fail was called or when any component has an error.
 */
package org.ow2.petals.microkernel.jbi.management.deployment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Result of a management task as the jbi-task XML of the JBI 1.0 management
 * message schema: the framework's result and one result per component.
 */
final class TaskResult {

    private static final String FAILED = "FAILED";

    private final String taskId;

    /**
     * Insertion order fixes the order of the component results in the XML; a null value means
     * success.
     */
    private final Map<String, String> components = new LinkedHashMap<String, String>();

    private String error;

    TaskResult(final String taskId) {
        this.taskId = taskId;
    }

    /** Adds the result of a component: its error, null if it succeeded. */
    TaskResult add(final String component, final String componentError) {
        // A success never replaces an earlier error, and errors for the same component are joined
        // by newlines. For example, add("c", null), add("c", "x"), add("c", "y") leaves "x\ny".
        if (componentError == null) {
            this.components.putIfAbsent(component, null);
        } else {
            this.components.merge(component, componentError, (a, b) -> a + "\n" + b);
        }
        return this;
    }

    TaskResult fail(final String message) {
        this.error = message;
        return this;
    }

    static boolean succeeded(final String xml) {
        // A plain substring check, not parsing: any string without that exact element, including
        // an empty one, counts as success.
        return !xml.contains("<task-result>" + FAILED + "</task-result>");
    }

    String toXml() {
        final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<jbi-task version=\"1.0\" xmlns=\"http://java.sun.com/xml/ns/jbi/management-message\">"
                + "<jbi-task-result><frmwk-task-result><frmwk-task-result-details>");
        details(xml, this.error != null || this.components.values().stream().anyMatch(Objects::nonNull), this.error);
        xml.append("<locale>en</locale></frmwk-task-result-details></frmwk-task-result>");
        for (final Map.Entry<String, String> component : this.components.entrySet()) {
            xml.append("<component-task-result><component-name>").append(escape(component.getKey()))
                    .append("</component-name><component-task-result-details>");
            details(xml, component.getValue() != null, component.getValue());
            xml.append("</component-task-result-details></component-task-result>");
        }
        return xml.append("</jbi-task-result></jbi-task>").toString();
    }

    private void details(final StringBuilder xml, final boolean failed, final String message) {
        // failed selects FAILED with ERROR, or SUCCESS with INFO; a message, when given, goes into
        // task-status-msg with the task id as its loc-token.
        xml.append("<task-result-details><task-id>").append(this.taskId).append("</task-id><task-result>")
                .append(failed ? FAILED : "SUCCESS").append("</task-result><message-type>")
                .append(failed ? "ERROR" : "INFO").append("</message-type>");
        if (message != null) {
            xml.append("<task-status-msg><msg-loc-info><loc-token>").append(this.taskId)
                    .append("</loc-token><loc-message>").append(escape(message))
                    .append("</loc-message></msg-loc-info></task-status-msg>");
        }
        xml.append("</task-result-details>");
    }

    private static String escape(final String text) {
        // The ampersand is replaced first so that the entities produced for < and > are not
        // escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
