/*
 * Declares an empty JAXB registry class with no factory methods.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
}
