/*
 * A fault is a NormalizedMessageImpl that also carries the JBI Fault marker.
 */
package org.ow2.petals.jbi.messaging.exchange;

import javax.jbi.messaging.Fault;

public class FaultImpl extends NormalizedMessageImpl implements Fault {

    private static final long serialVersionUID = 1L;
}
